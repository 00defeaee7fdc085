/*
 * Composable body for the product error state. It reads the message of the snackbar currently
 * shown by the given host state and lays out an error icon beside that message in a full-width
 * row, with both vertically centred. When nothing changed and the composer is skipping, it skips
 * its group instead.
 */
package ru.mivevik.feature.product.impl.presentation.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Lambda
import textstyles.HeadlineTextStyles
import uz.uzum.app.R

internal class ProductErrorContent(
    private val errorState: SnackbarHostState
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        // With mask 11, flags 2 can skip, while 0 or 3 always draw.
        if ((flags and 11) != 2 || !composer.skipping) {
            // When no snackbar is showing, the message is empty, so the row still draws with blank
            // text.
            val message = errorState.currentSnackbarData?.message ?: ""
            Row(
                modifier = Modifier.fillMaxWidth().wrapContentHeight()
            ) {
                // The message doubles as the icon's content description.
                Icon(
                    painter = painterResource(R.drawable.ic_product_error),
                    contentDescription = message,
                    modifier = Modifier.align(Alignment.CenterVertically)
                )
                Text(
                    text = message,
                    style = HeadlineTextStyles.TitleStyleSet.emphasis,
                    modifier = Modifier.padding(start = 14.dp).align(Alignment.CenterVertically)
                )
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
