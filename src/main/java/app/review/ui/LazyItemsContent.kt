/*
 * Renders one review photo thumbnail per lazy-list index. The class is itself the item content
 * lambda: it looks up the photo by index and passes it along with two click wrappers bound to that
 * index.
 */
package app.review.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import product.review.ProductReviewPhoto

internal class LazyItemsContent(
    private val items: List<ProductReviewPhoto>,
    private val onItemClickIndex: (Int) -> Unit,
    private val onImageClick: (Int) -> Unit,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val item = items[index]
        // remember is keyed on both the callback and the index, so each wrapper is rebuilt only
        // when one of them changes.
        val indexItemClickAction = remember(onItemClickIndex, index) { IndexClickAction(index, onItemClickIndex) }
        val imageClickAction = remember(onImageClick, index) { IndexSelectAction(index, onImageClick) }
        ReviewPhotoThumbnail(
            photo = item,
            onSelect = indexItemClickAction,
            onClick = imageClickAction,
        )
    }
}
