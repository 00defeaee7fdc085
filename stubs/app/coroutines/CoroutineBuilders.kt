// Kotlin stdlib member of an R8-merged helper (only the member CategoryTreeBuilder calls is here):
// a new mutable list of the given elements (mutableListOf).
package app.coroutines

object CoroutineBuilders {
    @JvmStatic
    fun <T> pathOf(vararg elements: T): MutableList<T> = mutableListOf(*elements)
}
