/*
 * Feeds the bookstore banner one full-size, centre-cropped ImageView per page. Each banner's image
 * loads with the default book cover as placeholder and error image, and its title becomes the
 * content description.
 */
package app.index.bookstore

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.novel.common.util.CoverImageLoader
import com.lanlatra.novel.modules.index.bean.BookstoreBanner
import com.youth.banner.adapter.BannerAdapter

/** The bookstore banner: one image a page. */
class IndexBookStoreBannerAdapter(banners: List<BookstoreBanner>) :
    BannerAdapter<BookstoreBanner, IndexBookStoreBannerAdapter.Holder>(banners) {

    /**
     * The ImageView is the holder's whole item view.
     */
    class Holder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun onCreateHolder(parent: ViewGroup, viewType: Int) = Holder(ImageView(parent.context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        scaleType = ImageView.ScaleType.CENTER_CROP
    })

    override fun onBindView(holder: Holder, data: BookstoreBanner, position: Int, size: Int) {
        // Screen readers read the banner's title; it may be null.
        holder.imageView.contentDescription = data.title
        // The cover style shows the default cover until the image arrives, or if it fails.
        CoverImageLoader.load(holder.imageView, data.image) { CoverImageLoader.applyCover(this, holder.imageView.context) }
    }
}
