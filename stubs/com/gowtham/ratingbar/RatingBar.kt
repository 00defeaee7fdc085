// Stand-in for the compose rating-bar library, which no registry here serves: a row of stars drawn with
// Compose, filled up to the value; taps set the value unless the bar is an indicator.
package com.gowtham.ratingbar

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.cos
import kotlin.math.sin

enum class RatingBarStyle { Normal, HighLighted }

class RatingBarConfig {
    var size: Dp = 26.dp; private set
    var padding: Dp = 2.dp; private set
    var isIndicator = false; private set
    var style = RatingBarStyle.Normal; private set
    var activeColor = Color(0xFFFFA000); private set
    var inactiveColor = Color(0xFFE0E0E0); private set
    var inactiveBorderColor = Color.Transparent; private set
    var numStars = 5; private set

    fun size(value: Dp) = apply { size = value }
    fun padding(value: Dp) = apply { padding = value }
    fun isIndicator(value: Boolean) = apply { isIndicator = value }
    fun style(value: RatingBarStyle) = apply { style = value }
    fun activeColor(value: Color) = apply { activeColor = value }
    fun inactiveColor(value: Color) = apply { inactiveColor = value }
    fun inactiveBorderColor(value: Color) = apply { inactiveBorderColor = value }
    fun numStars(value: Int) = apply { numStars = value }
}

@Composable
fun RatingBar(
    value: Float,
    modifier: Modifier = Modifier,
    config: RatingBarConfig = RatingBarConfig(),
    onValueChange: (Float) -> Unit,
    onRatingChanged: (Float) -> Unit,
) {
    Row(modifier) {
        for (star in 1..config.numStars) {
            // Each star is either fully filled or empty, filled when the value rounds up to it:
            // 2.5 fills stars 1 to 3, and 2.4 fills 1 and 2.
            val filled = star <= value + 0.5f
            var starModifier = Modifier.padding(config.padding).size(config.size)
            if (!config.isIndicator) {
                // Only a tap sets the value, always to a whole star, and it calls both callbacks
                // at once.
                starModifier = starModifier.clickable { onValueChange(star.toFloat()); onRatingChanged(star.toFloat()) }
            }
            Canvas(starModifier) {
                val path = Path()
                val r = size.minDimension / 2
                for (i in 0 until 10) {
                    val radius = if (i % 2 == 0) r else r * 0.45f
                    val angle = Math.PI / 5 * i - Math.PI / 2
                    val point = Offset(center.x + (radius * cos(angle)).toFloat(), center.y + (radius * sin(angle)).toFloat())
                    if (i == 0) path.moveTo(point.x, point.y) else path.lineTo(point.x, point.y)
                }
                path.close()
                drawPath(path, if (filled) config.activeColor else config.inactiveColor)
                // The style setting is never read, so empty stars get this border in either style.
                if (!filled) drawPath(path, config.inactiveBorderColor, style = Stroke(1f))
            }
        }
    }
}
