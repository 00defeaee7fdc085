/*
 * Shows the drag-handle image for a sheet, moved 5 dp down by top padding added to whatever
 * modifier the caller passes.
 */
package app.contact

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import uz.uzum.app.R

@Composable
fun DragHandle(
    modifier: Modifier = Modifier,
) {
    // The padding is applied after the caller's modifier.
    Image(
        painter = painterResource(id = R.drawable.ic_draggable),
        contentDescription = "Drag icon",
        modifier = modifier.padding(top = 5.dp)
    )
}
