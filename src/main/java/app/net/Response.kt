package app.net

import com.lanlatra.basic.bean.BaseResponse
import io.reactivex.rxjava3.core.Observable

/**
 * A [BaseResponse] whose code is not success becomes an error carrying its code and message.
 */
fun <T : Any> Observable<T>.handleResponse(): Observable<T> = map {
    if (it is BaseResponse<*> && !it.isSuccess) {
        throw IllegalStateException("code ${it.code}: ${it.msg}")
    }
    it
}
