package app.core.novel.modules.user.presenter

import app.common.config.ApiConfig
import app.common.rx.RxObservers
import app.net.handleResponse
import app.net.presenter.BasePresenter
import com.lanlatra.basic.bean.BaseResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface LoginApi {

    /** The one-key sign-in: the server checks the carrier token and answers the user's token. */
    @FormUrlEncoded
    @POST("user/one_key_login")
    fun verifyToken(@Field("token") token: String): Observable<BaseResponse<String>>
}

class LoginPresenter : BasePresenter<LoginApi>() {

    private var tokenCallback: (String?) -> Unit = {}

    fun setTokenCallback(callback: (String?) -> Unit) {
        tokenCallback = callback
    }

    /** The callback gets the server's answer, or null when the check fails. */
    fun verifyToken(token: String) {
        api.verifyToken(token)
            .handleResponse()
            .bind()
            .subscribe(RxObservers.create(success = { tokenCallback(it.data) }, failure = { tokenCallback(null) }))
    }

    override fun getHost(): String = ApiConfig.getBaseUrl()

    override fun getApiClass(): Class<LoginApi> = LoginApi::class.java
}
