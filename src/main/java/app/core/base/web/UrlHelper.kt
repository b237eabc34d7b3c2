/*
 * Builds web addresses under the server base url, and keeps a set of registered urls.
 */
package app.core.base.web

import android.net.Uri
import app.common.config.ApiConfig
import com.lanlatra.novel.sharebean.ChannelInfo

object WebURL {
    /**
     * Read once, when WebURL is first used.
     */
    val URL_REGISTER_AGREEMENT = ApiConfig.getBaseUrl() + "web/register_agreement.html"
}

/** The web pages the app may open. */
object UrlHelper {

    /**
     * A set, so registering a url twice keeps one entry.
     */
    val urls = mutableSetOf<String>()

    @JvmStatic
    fun register(url: String) {
        urls.add(url)
    }

    /**
     * Appends a channel query parameter: "a?x=1" becomes "a?x=1&channel=c". An existing channel
     * parameter is not replaced.
     */
    @JvmStatic
    fun addChannel(url: String, channelInfo: ChannelInfo): String =
        Uri.parse(url).buildUpon().appendQueryParameter("channel", channelInfo.channel).build().toString()
}
