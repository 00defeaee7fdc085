/*
 * Draws the right-pointing chevron drawable with 8dp of end padding. It gives the image a fixed
 * English content description for accessibility services.
 */
package app.suggest

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import uz.uzum.app.R

object SuggestChevronIcon {

    @Composable
    fun ChevronIcon() {
        Image(
            painter = painterResource(
                id = R.drawable.ic_chevron_right,
            ),
            contentDescription = "Chevron icon for opening suggest",
            modifier = Modifier.padding(end = 8.dp),
        )
    }
}
