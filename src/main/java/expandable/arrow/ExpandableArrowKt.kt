/*
 * Draws a clickable arrow whose rotation the caller supplies. The drawable is tinted with a color
 * resource read through the current Android context and wrapped in an icon button that forwards
 * taps to onClick, which does nothing by default.
 */
package expandable.arrow

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import uz.uzum.app.R

@Composable
fun ExpandableArrow(
    angle: Float,
    onClick: () -> Unit = {},
    modifier: Modifier,
) {
    val context = LocalContext.current
    // This is not remembered, so it is resolved again each time this composable recomposes.
    val arrowColor = Color(
        ContextCompat.getColor(context, R.color.arrow_color),
    )

    IconButton(
        onClick = onClick,
        modifier = modifier,
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_black_arrow_24),
            contentDescription = stringResource(R.string.expandable_arrow_description),
            modifier = Modifier.rotate(angle),
            tint = arrowColor,
        )
    }
}
