/*
 * Builds the bookstore data for an index by requesting four novel columns and a banner list
 * together, merging them into one BookstoreBean and delivering it to the observer on the Android
 * main thread. A per-index in-memory cache skips the network when its entry passes isValid(), and
 * only non-empty merged results are written to it. Column URLs come from the BookStoreColumn
 * singleton. A column without a URL yields the shared empty response, so it still gives the zip a
 * value.
 */
package app.bookstore.ui

import com.lanlatra.basic.bean.BaseResponse
import com.lanlatra.basic.util.withDefault
import com.lanlatra.novel.modules.index.bean.BookstoreBanner
import com.lanlatra.novel.modules.index.bean.BookstoreBean
import com.lanlatra.novel.sharebean.BookStoreColumn
import com.lanlatra.novel.sharebean.ChannelInfo
import com.lanlatra.novel.sharebean.SimpleNovelBean
import app.common.util.ListUtils
import app.common.config.ApiHost
import app.net.handleResponse
import app.net.presenter.BasePresenter
import app.bookstore.api.BookstoreApi
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap

class BookstoreDataPresenter : BasePresenter<BookstoreApi>(), BookstoreDataSource {

    /**
     * Merged results keyed by bookstore index. The map is created on the first non-empty result
     * and stays null until then.
     */
    private var bookstoreCache: MutableMap<Int, BookstoreBean>? = null

    /**
     * One shared empty list response, used for every column without a URL and passed to
     * withDefault for the others.
     */
    private val emptyResponse = BaseResponse.create(Collections.emptyList<SimpleNovelBean>())

    override fun getHost(): String = ApiHost.bookstoreHost()

    override fun loadBookstore(index: Int, observer: Observer<BookstoreBean>) {
        val cacheBookstore = bookstoreCache?.get(index)
        // A cached entry is served only when isValid() accepts it. If it is present but rejected,
        // it is still kept as the fallback for an empty network result below.
        if (cacheBookstore != null && cacheBookstore.isValid()) {
            Observable.create<BookstoreBean> {
                it.onNext(cacheBookstore.random)
                it.onComplete()
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        } else {
            // Index 2 reads otherItems; every other index, for example 0 or 1, reads defaultItems.
            val usingOtherBookstore = index == 2

            val columnData = if (usingOtherBookstore) {
                BookStoreColumn.getInstance().otherItems
            } else {
                BookStoreColumn.getInstance().defaultItems
            }

            val sourceList = listOf(
                loadColumnSection(columnData, 0),
                loadColumnSection(columnData, 1),
                loadColumnSection(columnData, 2),
                loadColumnSection(columnData, 3),
                api.getBanner(ChannelInfo.getInstance().appId, index).withDefault(
                    BaseResponse.create(Collections.emptyList())
                )
            )
            // Zip waits for one item from each of the five sources. The args follow sourceList
            // order, so slots 0 to 3 are the columns and slot 4 is the banners.
            Observable.zip(
                sourceList
            ) { args: Array<Any> ->
                val bookstoreBean = BookstoreBean()
                bookstoreBean.recommendsNovel = (args[0] as BaseResponse<MutableList<SimpleNovelBean>>).data
                bookstoreBean.heatNovel = (args[1] as BaseResponse<MutableList<SimpleNovelBean>>).data
                bookstoreBean.newNovel = (args[2] as BaseResponse<MutableList<SimpleNovelBean>>).data
                bookstoreBean.classicNovel = (args[3] as BaseResponse<MutableList<SimpleNovelBean>>).data
                bookstoreBean.banners = (args[4] as BaseResponse<MutableList<BookstoreBanner>>).data
                // An empty result falls back to the cached bookstore and is not cached itself
                val bookstore = if (bookstoreBean.isEmpty()) {
                    cacheBookstore ?: bookstoreBean
                } else {
                    if (bookstoreCache == null) {
                        bookstoreCache = HashMap()
                    }
                    bookstoreCache!!.put(index, bookstoreBean)
                    bookstoreBean
                }
                // menuBooks is rebuilt on every emission, including a cached fallback. It takes
                // the first novel of the recommend, classic and new lists, in that order.
                bookstore.menuBooks = ArrayList()
                bookstore.menuBooks.add(ListUtils.getOrNull(bookstore.recommendsNovel, 0))
                bookstore.menuBooks.add(ListUtils.getOrNull(bookstore.classicNovel, 0))
                bookstore.menuBooks.add(ListUtils.getOrNull(bookstore.newNovel, 0))
                bookstore
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.random }
                .bind()
                .retry(2)
                .handleResponse()
                .subscribe(observer)
        }
    }

    private fun loadColumnSection(
        list: List<BookStoreColumn.Item>,
        index: Int
    ): Observable<BaseResponse<List<SimpleNovelBean>>> {
        // An item that getOrNull does not return, or a null or blank URL, takes the empty branch
        // and makes no network call.
        val url = ListUtils.getOrNull(list, index)?.url
        return if (url.isNullOrBlank()) {
            Observable.create {
                it.onNext(emptyResponse)
                it.onComplete()
            }
        } else {
            api.getNovel(url).withDefault(emptyResponse)
        }
    }

    override fun getApiClass(): Class<BookstoreApi> = BookstoreApi::class.java
}
