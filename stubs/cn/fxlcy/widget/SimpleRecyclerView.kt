// Stand-in for the fxlcy widget library's SimpleRecyclerView (not served here): a RecyclerView
// that layouts can hold.
package cn.fxlcy.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class SimpleRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs)
