package app.common.util

object ListUtils {

    /** The item at index, or null for a null list or an index out of range. */
    @JvmStatic
    fun <T> getOrNull(list: List<T>?, index: Int): T? = list?.getOrNull(index)

    @JvmStatic
    fun <T> safeGet(list: List<T>?, index: Int): T? = getOrNull(list, index)
}
