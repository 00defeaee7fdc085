/*
 * Draws the favorite icon as its own clickable element. It is tinted with the activated colour
 * when favorite is true and left untinted otherwise. On tap it shows an unbounded 20 dp ripple.
 */
package app.ui.favorite

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.Icon
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import uz.uzum.app.R

@Composable
internal fun FavoriteButtonContent(favorite: Boolean, onToggle: (newValue: Boolean) -> Unit) {
    val favorIcon = painterResource(R.drawable.ic_favorite)
    // Color.Unspecified makes Icon draw the drawable in its own colours. The remembered
    // interaction source keeps its state across recompositions. The remembered click callback
    // calls onToggle(!favorite), so false gives onToggle(true).
    Icon(
        painter = favorIcon,
        contentDescription = "toggle favorite button",
        tint = if (favorite) colorResource(R.color.activated_view_element_color) else Color.Unspecified,
        modifier = Modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(bounded = false, radius = 20.dp),
            onClick = remember(onToggle, favorite) { ToggleInvertAction(onToggle, favorite) },
        ),
    )
}
