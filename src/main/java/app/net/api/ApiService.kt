/*
 * Retrofit interface for a JSON body posted straight to the base url.
 */
package app.net.api

import com.lanlatra.basic.bean.BaseResponse
import io.reactivex.rxjava3.core.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface ApiService {

    /** Posts to the base url itself. */
    @POST(".")
    fun postJson(@Body body: RequestBody): Observable<BaseResponse<String>>
}
