/*
 * Suspends the caller until the sheet's animated hide completes.
 */
package uz.uzum.feature.product.reviews.photos.viewer.impl.presentation.compose

import androidx.compose.material3.SheetState

internal suspend fun closeSheet(sheetState: SheetState) {
    sheetState.hide()
}
