/*
 * Wraps a modifier with an Accompanist placeholder that draws a rounded block with an animated
 * shimmer highlight while enabled is true. When enabled is false, the placeholder is hidden and
 * the modifier is shown as given. Because invoke is @Composable and reads colors with
 * colorResource, it must be called from composition.
 */
package app.contact

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.google.accompanist.placeholder.PlaceholderDefaults
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer
import uz.uzum.app.R

class ShimmerModifier(val alpha: Float, val enabled: Boolean) {
    @Composable
    operator fun invoke(
        modifier: Modifier,
    ): Modifier {
        return modifier.placeholder(
            visible = enabled,
            shape = RoundedCornerShape(alpha),
            color = colorResource(R.color.gray_98),
            highlight = PlaceholderHighlight.shimmer(
                highlightColor = colorResource(R.color.loading_shimmer_background),
                animationSpec = PlaceholderDefaults.shimmerAnimationSpec,
                progressForMaxAlpha = 0.6f
            )
        )
    }
}
