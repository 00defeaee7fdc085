/*
 * Provides two small popup pieces: a close icon pinned to the top-right corner of an enclosing
 * Box, and a full-width picture loaded from a URL.
 */
package app.popup2

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import coil.compose.rememberAsyncImagePainter

import uz.uzum.app.R

@Composable
internal fun BoxScope.CloseButton(close: () -> Unit) {
    // Remembered so the ripple's interaction state survives recomposition instead of being
    // recreated each time.
    val interactionSource = remember { MutableInteractionSource() }
    // The 40dp square minus 8dp top and end padding leaves a 32dp area. Inside only shrinks the
    // icon, never enlarges it. The ripple is clipped to a 12dp radius, and there is no content
    // description.
    Image(
        painterResource(R.drawable.ic_close_fill),
        null,
        Modifier
            .width(40.dp)
            .height(40.dp)
            .padding(top = 8.dp, end = 8.dp)
            .align(Alignment.TopEnd)
            .clickable(
                    interactionSource = interactionSource,
                    indication = ripple(bounded = true, radius = 12.dp),
                ) { close.invoke() },
        contentScale = ContentScale.Inside,
    )
}

@Composable
internal fun PopupText(url: String) {
    // Coil loads the URL asynchronously. FillBounds stretches the result to full width by 180dp,
    // ignoring its aspect ratio.
    Image(
        rememberAsyncImagePainter(url),
        null,
        modifier = Modifier
            .fillMaxWidth()
            .height(180.dp),
        contentScale = ContentScale.FillBounds,
    )
}
