/*
 * Contract for fetching the user's popularize info, a paged list of popular users and the
 * popularize award, and for reporting a share.
 */
package app.bookstore.ui

import com.lanlatra.basic.bean.BaseListBean
import com.lanlatra.basic.bean.BaseResponse
import com.lanlatra.novel.modules.index.bean.PopularUser
import com.lanlatra.novel.modules.index.bean.PopularizeAward
import com.lanlatra.novel.modules.index.bean.PopularizeBean
import io.reactivex.rxjava3.core.Observer

interface PopularizeDataSource {

    fun getMyPopularizeInfo(observer: Observer<BaseResponse<PopularizeBean>>)

    fun getPopularUsers(
        pageIndex: Int,
        requestSize: Int,
        observer: Observer<BaseResponse<BaseListBean<PopularUser>>>
    )

    fun getPopularizeAward(observer: Observer<BaseResponse<PopularizeAward>>)

    /**
     * Takes no observer, so callers receive no result.
     */
    fun reportShare()
}
