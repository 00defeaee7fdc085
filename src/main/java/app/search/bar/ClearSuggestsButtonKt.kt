/*
 * Label for the clear-suggestions button: gray text in the title style, resized to 13sp on a 16sp
 * line.
 */
package app.search.bar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.ui.textstyle.TextStyles14
import uz.uzum.app.R

/**
 * It is typed as RowScope content, so it can be passed straight to a TextButton's content slot.
 */
val clearSuggestsButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.clear_suggests_block_button),
        style = TextStyles14.title.copy(
            color = colorResource(R.color.gray_light),
            fontSize = 13.sp,
            lineHeight = 16.sp
        )
    )
}
