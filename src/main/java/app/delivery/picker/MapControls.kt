/*
 * Draws a column of map buttons: one elevated surface holds the zoom-in and zoom-out buttons, and
 * a second surface below holds the current-location button. Clicks go straight to the caller's
 * lambdas, and the selected flag comes from the caller, so these composables keep no state of
 * their own.
 */
package app.delivery.picker

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import uz.uzum.app.R

@Composable
fun mapControls(
    modifier: Modifier = Modifier,
    isCurrentLocationSelected: Boolean,
    onZoomInClick: () -> Unit,
    onZoomOutClick: () -> Unit,
    onCurrentLocationClick: () -> Unit,
) {
    Column(
        modifier = modifier.testTag("MapControls"),
    ) {
        mapSurface(modifier = Modifier.testTag("ZoomButtons")) {
            Column {
                mapIconButton(
                    modifier = Modifier.testTag("ZoomInButton"),
                    iconRes = R.drawable.ic_zoom_in,
                    onClick = onZoomInClick,
                )
                mapIconButton(
                    modifier = Modifier.testTag("ZoomOutButton"),
                    iconRes = R.drawable.ic_zoom_out,
                    onClick = onZoomOutClick,
                )
            }
        }
        // The 16dp top padding separates the location surface from the zoom group; unlike the zoom
        // group, it carries no test tag.
        mapSurface(modifier = Modifier.padding(top = 16.dp)) {
            // The icon switches to the filled variant only while the caller passes true, so the
            // caller must update the flag.
            mapIconButton(
                iconRes = if (isCurrentLocationSelected) R.drawable.ic_location_filled else R.drawable.ic_location,
                onClick = onCurrentLocationClick
            )
        }
    }
}

@Composable
fun mapSurface(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Surface(modifier = modifier, shape = j0.g_2.a, elevation = 8.dp, content = content)
}

@Composable
fun mapIconButton(modifier: Modifier = Modifier, iconRes: Int, onClick: () -> Unit) {
    IconButton(
        onClick = onClick,
        modifier = modifier.size(40.dp),
    ) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            tint = j1.x_2.i,
        )
    }
}
