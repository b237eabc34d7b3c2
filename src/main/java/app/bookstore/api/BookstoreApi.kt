/*
 * Retrofit calls for the bookstore, made against the bookstore host: banners for a tab index, and
 * a column's books from a full url. Each answer is an Observable of the server's BaseResponse.
 */
package app.bookstore.api

import com.lanlatra.basic.bean.BaseResponse
import com.lanlatra.novel.modules.index.bean.BookstoreBanner
import com.lanlatra.novel.sharebean.SimpleNovelBean
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface BookstoreApi {

    /**
     * Sends appId and index as query parameters on the relative path banner.
     */
    @GET("banner")
    fun getBanner(@Query("appId") appId: String, @Query("index") index: Int): Observable<BaseResponse<List<BookstoreBanner>>>

    /** A column's books; the url comes from the column config. */
    @GET
    fun getNovel(@Url url: String): Observable<BaseResponse<List<SimpleNovelBean>>>
}
