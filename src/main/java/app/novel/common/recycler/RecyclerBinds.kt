package app.novel.common.recycler

import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

object RecyclerBinds {

    /**
     * Shows list in recyclerView, one layoutId row per item, in a grid of spanCount rows that
     * scrolls sideways. A null list shows nothing.
     */
    fun <T> bindList(
        recyclerView: RecyclerView,
        layoutId: Int,
        list: List<T>?,
        spanCount: Int = 1,
        onHolderCreated: (BaseViewHolder) -> Unit = {},
        onHolderBinded: (BaseViewHolder, T, Int) -> Unit,
    ) {
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager =
                GridLayoutManager(recyclerView.context, spanCount, RecyclerView.HORIZONTAL, false)
        }
        recyclerView.adapter = object : RecyclerView.Adapter<BaseViewHolder>() {
            override fun getItemCount() = list?.size ?: 0

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                BaseViewHolder(parent, layoutId).also(onHolderCreated)

            override fun onBindViewHolder(holder: BaseViewHolder, position: Int) =
                onHolderBinded(holder, list!![position], position)
        }
    }
}
