/*
 * Calls onLoadMore once each time the lazy row composes this item; the item draws nothing.
 */
package pelvodex

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.foundation.lazy.LazyItemScope

@Composable
fun LazyItemScope.LoadMoreItem(onLoadMore: () -> Unit) {
    LaunchedEffect(key1 = "loadMore") {
        onLoadMore.invoke()
    }
}
