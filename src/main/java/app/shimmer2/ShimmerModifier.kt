/*
 * Builds a modifier that draws its content and then paints a moving, opaque rounded gradient over
 * it. The gradient's x position comes from an infinite transition. Its width and height come from
 * a size state that is written after layout. Until layout reports a size, the band is zero-sized
 * and does not move.
 */
package app.shimmer2

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntSize

/** Sweeps a light gradient across the content, sized from the last measured layout. */
fun Modifier.shimmerModifier(label: String): Modifier = composed {

    // The size starts at zero. Reading it both during composition and while drawing lets later
    // passes pick up the measured size.
    val boxSize = remember { mutableStateOf(value = IntSize.Zero) }
    val transition = rememberInfiniteTransition(label = label)

    // The offset runs from -2w to 2w over 2000 ms and then restarts. For w = 100, the gradient
    // start sweeps from -200 to 200.
    val offsetX by transition.animateFloat(
        initialValue = -2 * boxSize.value.width.toFloat(),
        targetValue = 2 * boxSize.value.width.toFloat(),
        animationSpec = infiniteRepeatable(animation = tween(2000)),
        label = label
    )

    // The clipped modifier is not used; the chain below starts from the receiver.
    clip(RoundedCornerShape(10))

    // Drawing happens after drawContent, so the round rect covers the content across the whole
    // draw area, with corners of 10 px.
    val custom = drawWithContent {
        drawContent()
        val sgc1 = 0xfff4f4f5
        val white = 0xffffffff
        // The gradient spans one box width diagonally from offsetX, and it repeats its edge
        // colours outside that span.
        drawRoundRect(
            cornerRadius = CornerRadius(10f, 10f),
            brush = Brush.linearGradient(
                listOf(
                    Color(sgc1),
                    Color(white),
                    Color(sgc1),
                ),
                start = Offset(offsetX, 0f),
                end = Offset(offsetX + boxSize.value.width.toFloat(), boxSize.value.height.toFloat())
            )
        )
    }

    // A change in size recomposes this block with new animation bounds.
    val first = custom.onGloballyPositioned {
        boxSize.value = it.size
    }

    first
}
