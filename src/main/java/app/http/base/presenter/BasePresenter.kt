package app.http.base.presenter

import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Makes the Retrofit service [getServiceClass] for a server: JSON answers, RxJava 3 calls.
 */
abstract class BasePresenter<S> {

    abstract fun getBaseUrl(): String

    abstract fun getServiceClass(): Class<S>

    fun createService(url: String): S = Retrofit.Builder()
        .baseUrl(url)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .build()
        .create(getServiceClass())
}
