/*
 * Defines composable lambdas for the product gallery. photoImage, selectionMark and productContent
 * emit nothing when called. photoCount draws a narrow Surface in the gray_95 color whose content
 * is photoImage, so the surface shows only its own blurred background.
 */
package app.catalog.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.draw.blur
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import uz.uzum.app.R

internal val photoImage: @Composable () -> Unit = {}

internal val selectionMark: @Composable () -> Unit = {}

/**
 * Modifiers apply in order: width is fixed at 24dp and the height fills the parent first, then 4dp
 * of top padding insets what follows. The blur (1dp horizontal, 4dp vertical) uses Unbounded
 * edges, so it may spread past the bounds.
 */
internal val photoCount: @Composable AnimatedVisibilityScope.() -> Unit = {
    val photoCountSurfaceColor = colorResource(id = R.color.gray_95)
    val photoCountModifier =
        Modifier
            .width(24.dp)
            .fillMaxHeight()
            .padding(top = 4.dp)
            .blur(radiusX = 1.dp, radiusY = 4.dp, edgeTreatment = BlurredEdgeTreatment.Unbounded)

    Surface(
        modifier = photoCountModifier,
        color = photoCountSurfaceColor,
        content = photoImage,
    )
}

internal val productContent: @Composable () -> Unit = {}
