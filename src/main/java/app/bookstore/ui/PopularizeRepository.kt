/*
 * Implements the popularize contract with PopularizeApi calls against ApiHost.popularizeHost().
 * Each call goes through bind() and is subscribed to the caller's observer.
 */
package app.bookstore.ui

import com.lanlatra.basic.bean.BaseListBean
import com.lanlatra.basic.bean.BaseResponse
import com.lanlatra.basic.bean.User
import com.lanlatra.novel.modules.index.bean.PopularUser
import com.lanlatra.novel.modules.index.bean.PopularizeAward
import com.lanlatra.novel.modules.index.bean.PopularizeBean
import app.common.config.ApiHost
import app.net.handleResponse
import app.net.presenter.BasePresenter
import app.bookstore.api.PopularizeApi
import io.reactivex.rxjava3.core.Observer

class PopularizeRepository : BasePresenter<PopularizeApi>(), PopularizeDataSource {

    override fun getMyPopularizeInfo(observer: Observer<BaseResponse<PopularizeBean>>) {
        api.myPopularizeInfo
            .handleResponse()
            .bind()
            .subscribe(observer)
    }

    override fun getPopularUsers(
        pageIndex: Int,
        requestSize: Int,
        observer: Observer<BaseResponse<BaseListBean<PopularUser>>>
    ) {
        // Unlike the other calls, this one skips handleResponse, so the observer gets the response
        // as the API returns it.
        api.getPopularUsers(pageIndex, requestSize)
            .bind()
            .subscribe(observer)
    }

    override fun getPopularizeAward(observer: Observer<BaseResponse<PopularizeAward>>) {
        // When no user is logged in, nothing is subscribed, so the observer gets no callback at
        // all.
        if (User.isLoggedIn()) {
            api.popularizeAward
                .handleResponse()
                .bind()
                .subscribe(observer)
        }
    }

    override fun reportShare() {
        // Subscribed with no observer, so the response is discarded.
        api.reportShare()
            .handleResponse()
            .bind()
            .subscribe()
    }

    override fun getHost(): String = ApiHost.popularizeHost()

    override fun getApiClass(): Class<PopularizeApi> = PopularizeApi::class.java
}
