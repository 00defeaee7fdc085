/*
 * Snapshot the 360 screen renders: tip visibility and the shown photo.
 */
package product360

import androidx.compose.ui.graphics.ImageBitmap

data class Product360ViewState(
    val isTipVisible: Boolean,
    val currentPhoto: ImageBitmap?
)
