/*
 * Draws a watched-section heading as a Text whose bottom gap depends on the list orientation.
 */
package sollano

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import textstyles.SubtitleTextStyles
import watched.WatchedOrientation

object WatchedTextComponents {

    @Composable
    fun renderWatchedText(
        orientation: WatchedOrientation,
        text: String,
        padding: PaddingValues,
    ) {
        // The when is an expression, so it must cover every WatchedOrientation. VERTICAL gives a
        // 24dp bottom gap and HORIZONTAL gives 16dp.
        val bottom = when (orientation) {
            WatchedOrientation.VERTICAL -> 24f
            WatchedOrientation.HORIZONTAL -> 16f
        }

        // For example, a top of 8dp in vertical mode yields padding of 16, 8, 16 and 24dp for
        // start, top, end and bottom.
        Text(
            modifier = Modifier.padding(
                start = 16.dp,
                top = padding.calculateTopPadding(),
                end = 16.dp,
                bottom = bottom.dp,
            ),
            text = text,
            style = SubtitleTextStyles.SubtitleCompactStyleSet.regular,
        )
    }
}
