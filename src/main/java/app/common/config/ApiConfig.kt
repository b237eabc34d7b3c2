/*
 * Builds the server base url from a string resource, and the bookstore and popularize hosts as
 * sub-paths of it.
 */
package app.common.config

import app.R
import com.lanlatra.basic.app.App

object ApiConfig {

    /** The server, from the api_base_url setting in res/values/config.xml. */
    @JvmStatic
    fun getBaseUrl(): String = App.getContext().getString(R.string.api_base_url)
}

object ApiHost {

    /**
     * Plain concatenation, so api_base_url must end in a slash for this path to join correctly.
     */
    @JvmStatic
    fun bookstoreHost(): String = ApiConfig.getBaseUrl() + "bookstore/"

    @JvmStatic
    fun popularizeHost(): String = ApiConfig.getBaseUrl() + "popularize/"
}
