/*
 * Composable callable object that draws the viewer's top bar, passing on its stored modifier and
 * close callback unchanged.
 */
package uz.uzum.feature.product.reviews.photos.viewer.impl.presentation.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class GalleryContentLambda(private val modifier: Modifier, private val onClose: () -> Unit) {
    @Composable
    operator fun invoke() {
        ViewerTopBar(modifier = modifier, onClose = onClose)
    }
}
