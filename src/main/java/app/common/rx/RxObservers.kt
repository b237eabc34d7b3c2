/*
 * Adapts two lambdas into an RxJava Observer, and moves work to io threads with answers on the
 * main thread.
 */
package app.common.rx

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

object RxObservers {

    /**
     * The Disposable from onSubscribe is not kept, so the subscription can't be cancelled through
     * this observer. Completion is ignored, and success runs once per emitted item.
     */
    fun <T : Any> create(success: (T) -> Unit, failure: (Throwable) -> Unit): Observer<T> = object : Observer<T> {
        override fun onSubscribe(d: Disposable) = Unit
        override fun onNext(t: T) = success(t)
        override fun onError(e: Throwable) = failure(e)
        override fun onComplete() = Unit
    }
}

/** Works on the io threads and answers on the main thread. */
fun <T : Any> applySchedulers(observable: Observable<T>): Observable<T> =
    observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
