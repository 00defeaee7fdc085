/*
 * Holds a product header's state: the pager, loading and error flags, the photos, and its
 * favourite, 360, video and design flags.
 */
package product.header

import androidx.compose.foundation.pager.PagerState

data class ProductHeaderViewState(
  val pagerState: PagerState,
  val isLoading: Boolean,
  val isErrorReceived: Boolean,
  val isPhotosFaded: Boolean,
  val isFirstPhotoLoaded: Boolean,
  val title: String,
  val previewPhoto: String?,
  val photos: List<String>,
  val isFavorite: Boolean,
  val has360: Boolean,
  val hasVideo: Boolean,
  val isClassicDesign: Boolean,
)
