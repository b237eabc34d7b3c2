package app.net.api

import app.common.config.ApiConfig
import app.common.rx.applySchedulers
import app.common.thread.TaskExecutor
import app.http.base.presenter.BasePresenter
import com.lanlatra.basic.bean.BaseResponse
import g.a.w.b.n_2
import l.c0
import l.h0
import org.json.JSONException
import org.json.JSONObject

class JsonApiRepository: BasePresenter<ApiService>() {

    /**
     * Left empty; sendRequest passes ApiConfig.getBaseUrl() to createService instead.
     */
    override fun getBaseUrl(): String = ""

    override fun getServiceClass(): Class<ApiService> = ApiService::class.java

    fun sendRequest(body: JsonBuilder, observer: n_2<BaseResponse<String>>) {
        // Service creation and subscription run on TaskExecutor, not the caller's thread.
        TaskExecutor.execute(Runnable {
            applySchedulers(createService(ApiConfig.getBaseUrl()).postJson(toRequestBody(body))).a(observer)
        })
    }

    /**
     * request body
     */
    fun toRequestBody(result: JsonBuilder): h0 {
        // The body is the builder's toString() sent as UTF-8 JSON.
        return h0.a(c0.b("application/json;charset=utf-8"), result.toString())
    }

    /**
     * 构造json参数工具类
     */
    class JsonBuilder : JSONObject() {


        /**
         * A null key makes JSONObject throw. That error is printed and ignored, and this is
         * returned so chaining goes on. A null value removes the key.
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
