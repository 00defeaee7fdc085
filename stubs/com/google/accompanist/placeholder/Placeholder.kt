// Stand-in for accompanist-placeholder, which no registry here serves: while visible, the content is covered
// by a shape of the given colour whose highlight colour pulses over it.
package com.google.accompanist.placeholder

import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.lerp

class PlaceholderHighlight internal constructor(
    val highlightColor: Color,
    val animationSpec: InfiniteRepeatableSpec<Float>,
    val progressForMaxAlpha: Float,
) {
    companion object
}

fun PlaceholderHighlight.Companion.shimmer(
    highlightColor: Color,
    animationSpec: InfiniteRepeatableSpec<Float> = PlaceholderDefaults.shimmerAnimationSpec,
    progressForMaxAlpha: Float = 0.6f,
) = PlaceholderHighlight(highlightColor, animationSpec, progressForMaxAlpha)

object PlaceholderDefaults {
    val shimmerAnimationSpec: InfiniteRepeatableSpec<Float> =
        infiniteRepeatable(tween(durationMillis = 1700, delayMillis = 200), RepeatMode.Restart)
}

fun Modifier.placeholder(
    visible: Boolean,
    color: Color,
    shape: Shape = RectangleShape,
    highlight: PlaceholderHighlight? = null,
): Modifier = composed {
    if (!visible) return@composed this
    val progress by rememberInfiniteTransition(label = "placeholder")
        .animateFloat(0f, 1f, highlight?.animationSpec ?: PlaceholderDefaults.shimmerAnimationSpec, label = "progress")
    drawWithContent {
        // The blend share climbs from 0 to 1 over the first progressForMaxAlpha of each cycle and
        // then holds at 1, filling the shape with one flat colour; accompanist's highlights fade
        // back out after that point, and its shimmer draws a moving gradient.
        val share = highlight?.let { (progress / it.progressForMaxAlpha).coerceAtMost(1f) } ?: 0f
        val fill = if (highlight != null) lerp(color, highlight.highlightColor, share) else color
        drawOutline(shape.createOutline(size, layoutDirection, this), fill)
    }
}
