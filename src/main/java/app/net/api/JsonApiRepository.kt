/*
 * Sends JSON POST requests through ApiService. A JsonBuilder collects the fields, and
 * toRequestBody serialises it. sendRequest then creates the service against ApiConfig's base URL
 * and subscribes the caller's observer, doing this inside a TaskExecutor task with applySchedulers
 * applied.
 */
package app.net.api

import app.common.config.ApiConfig
import app.common.rx.applySchedulers
import app.common.thread.TaskExecutor
import app.http.base.presenter.BasePresenter
import com.lanlatra.basic.bean.BaseResponse
import io.reactivex.rxjava3.core.Observer
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONException
import org.json.JSONObject

class JsonApiRepository: BasePresenter<ApiService>() {

    override fun getBaseUrl(): String = ""

    override fun getServiceClass(): Class<ApiService> = ApiService::class.java

    /**
     * Returns at once, and results and errors reach the caller only through observer.
     */
    fun sendRequest(body: JsonBuilder, observer: Observer<BaseResponse<String>>) {
        TaskExecutor.execute(Runnable {
            applySchedulers(createService(ApiConfig.getBaseUrl()).postJson(toRequestBody(body))).subscribe(observer)
        })
    }

    /**
     * request body
     */
    fun toRequestBody(result: JsonBuilder): RequestBody {
        return RequestBody.create(MediaType.parse("application/json;charset=utf-8"), result.toString())
    }

    /**
     * 构造json参数工具类
     */
    class JsonBuilder : JSONObject() {


        /**
         * On JSONException the stack trace is printed and the builder is returned as it was, so
         * chained calls keep going.
         */
        fun putString(key: String?, value: String?): JsonBuilder {
            try {
                put(key, value)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            return this
        }

        fun putInt(key: String?, value: Int): JsonBuilder {
            try {
                put(key, value)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            return this
        }

    }
}
