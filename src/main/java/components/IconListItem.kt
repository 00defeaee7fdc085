/*
 * Lays out a row, centred vertically, with a 24dp image painted from the icon resource id,
 * followed by whatever the content lambda emits.
 */
package components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/** A list row: the drawable [icon] at its start, then [content]. */
@Composable
fun IconListItem(
    modifier: Modifier = Modifier,
    icon: Int,
    content: @Composable () -> Unit,
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // With a null contentDescription, accessibility services treat the icon as decorative and
        // skip it.
        Image(painter = painterResource(id = icon), contentDescription = null, modifier = Modifier.size(24.dp))
        content()
    }
}
