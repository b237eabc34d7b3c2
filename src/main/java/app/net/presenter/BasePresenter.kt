package app.net.presenter

import app.common.rx.applySchedulers
import io.reactivex.rxjava3.core.Observable

/**
 * The same Retrofit set-up under the names of the app.net callers: [api] is made once for [getHost].
 */
abstract class BasePresenter<Api> : app.http.base.presenter.BasePresenter<Api>() {

    abstract fun getHost(): String

    abstract fun getApiClass(): Class<Api>

    final override fun getBaseUrl() = getHost()

    final override fun getServiceClass() = getApiClass()

    val api: Api by lazy { createService(getHost()) }

    fun <T : Any> Observable<T>.bind(): Observable<T> = applySchedulers(this)
}
