// Compose foundation's LazyListState.scrollToItem (offset 0) under the used name f.
package d0

import androidx.compose.foundation.lazy.LazyListState

suspend fun LazyListState.f(index: Int) = scrollToItem(index)
