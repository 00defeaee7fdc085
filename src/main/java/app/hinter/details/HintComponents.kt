/*
 * Keeps three composable lambdas as vals of a singleton: a close icon, the list title and the
 * share label. Each access returns the same lambda instance. Their receiver types fix where they
 * fit: the title only as lazy-list item content, and the label only inside a Row such as Button
 * content.
 */
package app.hinter.details

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.events2.x_2
import textstyles.HeadlineTextStyles
import textstyles.SubtitleTextStyles
import uz.uzum.app.R

internal object HintComponents {
    val closeHintLambda: @Composable () -> Unit = {
        androidx.compose.material.Icon(
            painter = painterResource(uz.uzum.app.R.drawable.ic_hinter_close),
            contentDescription = stringResource(R.string.hinter_close),
            tint = x_2.i,
        )
    }
    val hintTitleLambda: @Composable LazyItemScope.() -> Unit = {
        androidx.compose.material.Text(
            text = stringResource(R.string.hinter_title),
            modifier = androidx.compose.ui.Modifier.padding(start = 16.dp, top = 32.dp, bottom = 8.dp),
            color = colorResource(R.color.light_text_primary),
            style = SubtitleTextStyles.SubtitleStyleSet.regular,
        )

    }
    /**
     * No color is passed, so the text takes the surrounding content color (white inside
     * HintCloseButton) unless the style sets one.
     */
    val shareHintLambda: @Composable RowScope.() -> Unit = {
        androidx.compose.material.Text(
            text = stringResource(R.string.share_hint),
            style = HeadlineTextStyles.HeadlineStyleSet.emphasis,
        )
    }
}
