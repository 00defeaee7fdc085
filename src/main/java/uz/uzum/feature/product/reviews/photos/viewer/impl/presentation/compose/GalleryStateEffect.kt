package uz.uzum.feature.product.reviews.photos.viewer.impl.presentation.compose

import androidx.compose.ui.geometry.Offset

// Gesture callback that ignores the reported position.
internal val GalleryStateEffect: suspend (Offset) -> Unit = {}
