package lib.skin.core

import android.content.Context
import androidx.annotation.ArrayRes
import app.R
import com.lanlatra.basic.app.App

/** A skin: its colours, from a colour array resource. */
class Skin(context: Context, @ArrayRes colorsRes: Int) {

    private val colors = context.resources.obtainTypedArray(colorsRes).let { array ->
        IntArray(array.length()) { array.getColor(it, 0) }.also { array.recycle() }
    }

    fun getColor(index: Int): Int = colors[index]
}

/** What hosts skinned views, such as a page. */
interface SkinHost

fun interface SkinListener<T> {
    fun onSkinApplied(host: SkinHost?, view: T, skin: Skin)
}

abstract class SkinApplier<T> : SkinListener<T> {

    abstract fun applySkin(host: SkinHost?, view: T, skin: Skin?)

    override fun onSkinApplied(host: SkinHost?, view: T, skin: Skin) = applySkin(host, view, skin)
}

/** A view with the listeners that apply a skin to it. */
class SkinItem<T> private constructor(
    private val view: T, private val host: SkinHost?, private val listeners: List<SkinListener<T>>, val immediately: Boolean,
) {
    fun apply(skin: Skin) = listeners.forEach { it.onSkinApplied(host, view, skin) }

    companion object {
        @JvmStatic
        fun <T> create(view: T, host: SkinHost?, listeners: List<SkinListener<T>>, immediately: Boolean) =
            SkinItem(view, host, listeners, immediately)
    }
}

class SkinManager private constructor() {

    val currentSkin = Skin(App.getContext(), R.array.skin_default_colors)

    /** An immediate item gets the current skin now; this app has one skin. */
    fun add(item: SkinItem<*>) {
        if (item.immediately) item.apply(currentSkin)
    }

    companion object {
        private val loaded by lazy { SkinManager() }

        @JvmStatic
        fun getInstance() = loaded
    }
}

fun <T : Any> T.bindSkin(skinList: List<SkinApplier<T>>, immediately: Boolean) =
    SkinManager.getInstance().add(SkinItem.create(this, null, skinList, immediately))
