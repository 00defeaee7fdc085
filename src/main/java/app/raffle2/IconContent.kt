/*
 * Supplies what each inline placeholder from EmojiText draws: a fixed raffle point drawable at
 * 17dp with no content description. The String the inline content receives is ignored.
 */
package app.raffle2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import uz.uzum.app.R

/**
 * The icon shown inside an [InlineTextContent]
 */
@Suppress("ObjectPropertyName")
internal object IconContent {
    /**
     * The content [InlineTextContent.children]
     */
    val content: @Composable (String) -> Unit = @Composable {
        Image(painter = painterResource(id = R.drawable.ic_raffle_point_dark),
            contentDescription = null,
            modifier = Modifier.size(17.dp))
    }
}
