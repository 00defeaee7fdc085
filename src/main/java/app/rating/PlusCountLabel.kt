/*
 * Shows a count as a headline-styled label in the primary light text colour.
 */
package app.rating

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import textstyles.HeadlineTextStyles
import uz.uzum.app.R

/**
 * For example, 7 shows as "7" and 12 as "12+".
 */
@Composable
internal fun PlusCountLabel(count: Int) {
    // Counts of 10 and more get a trailing "+"
    val text = "$count" + if (count < 10) "" else "+"
    Text(
        text = text,
        color = colorResource(id = R.color.light_text_primary),
        style = HeadlineTextStyles.TitleStyleSet.regular,
    )
}
