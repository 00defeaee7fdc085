/*
 * Renders a cart item count as white text, used inside the cart badge.
 */
package app.badge2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
internal fun BadgeCountText(count: Int) {
    Text(
        text = count.toString(),
        color = Color.White
    )
}
