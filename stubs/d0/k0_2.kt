// Compose foundation's LazyListState under the name the tree uses; f = scrollToItem (offset 0).
package d0

typealias k0_2 = androidx.compose.foundation.lazy.LazyListState

suspend fun k0_2.f(index: Int) = scrollToItem(index)
