/*
 * Loads an image asynchronously with Coil and shows it at a fixed 54dp width with rounded corners.
 * The height is 54dp by default, or 72dp when squared is false. If loading fails, errorPainter is
 * shown, when one is given.
 */
package app.suggest

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter

object SuggestImage {

    @Composable
    fun Image(
        modifier: Modifier = Modifier,
        data: Any?,
        squared: Boolean = true,
        errorPainter: Painter? = null,
    ) {
        val size = 54.dp
        androidx.compose.foundation.Image(
            painter = rememberAsyncImagePainter(
                model = data,
                error = errorPainter,
            ),
            contentDescription = "Image at the start of suggest",
            modifier = modifier
                .width(size)
                .height(72.dp.takeIf { squared.not() } ?: size)
                .clip(RoundedCornerShape(8)),
        )
    }
}
