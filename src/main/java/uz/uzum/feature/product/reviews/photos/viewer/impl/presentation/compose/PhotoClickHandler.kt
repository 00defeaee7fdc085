/*
 * Turns a tap on a review photo into a selection in the full photo list, applied only once
 * observeSheetState reports the sheet hidden.
 */
package uz.uzum.feature.product.reviews.photos.viewer.impl.presentation.compose

import androidx.compose.material3.SheetState
import reviews.photos.list.PhotoList
import kotlinx.coroutines.CoroutineScope
import product.review.ProductReview

internal class PhotoClickHandler(
    private val onItemSelected: (Int) -> Unit,
    private val photoItemsProvider: PhotoList,
    private val review: ProductReview,
    private val onDismiss: () -> Unit,
    private val coroutineScope: CoroutineScope,
    private val sheetState: SheetState
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // Maps the review-local index to a list position. With review photos [A, B] and list [X,
        // A, B], index 1 gives B at position 2; a photo that is not found gives -1. Selection runs
        // before onDismiss.
        sheetState.observeSheetState(
            onHidden = {
                val photos = photoItemsProvider.photos
                val photo = review.photos.getOrNull(index)
                onItemSelected(photos.indexOf(photo))
                onDismiss()
            },
            coroutineScope = coroutineScope
        )
    }
}
