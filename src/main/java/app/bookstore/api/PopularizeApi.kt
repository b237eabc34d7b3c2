/*
 * Retrofit calls for the popularize feature: the user's own info, a paged list of users, the
 * award, and a share report. Each answers an Observable of BaseResponse.
 */
package app.bookstore.api

import com.lanlatra.basic.bean.BaseListBean
import com.lanlatra.basic.bean.BaseResponse
import com.lanlatra.novel.modules.index.bean.PopularUser
import com.lanlatra.novel.modules.index.bean.PopularizeAward
import com.lanlatra.novel.modules.index.bean.PopularizeBean
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface PopularizeApi {

    @get:GET("info")
    val myPopularizeInfo: Observable<BaseResponse<PopularizeBean>>

    /**
     * Pages are chosen by the pageIndex and size query parameters.
     */
    @GET("users")
    fun getPopularUsers(@Query("pageIndex") pageIndex: Int, @Query("size") size: Int): Observable<BaseResponse<BaseListBean<PopularUser>>>

    @get:GET("award")
    val popularizeAward: Observable<BaseResponse<PopularizeAward>>

    /**
     * A body-less POST whose answer carries an Int.
     */
    @POST("share")
    fun reportShare(): Observable<BaseResponse<Int>>
}
