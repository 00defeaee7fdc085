/*
 * Builds a title line and underlines the first occurrence of the category name, firing a category
 * click event only for taps that land on those characters. The title comes from a format resource
 * that takes the products part and the category text. The underline span and the click test share
 * one start index, so both cover the same half-open range.
 */
package producttitle

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.colorResource
import textstyles.ButtonTextStyles
import productevent.ProductsEvent
import uz.uzum.app.R

@Composable
fun HighlightedCategoryTitle(
    productsFoundTitlePart: String,
    categoryId: Long,
    categoryText: String,
    modifier: Modifier,
    onEvent: (ProductsEvent) -> Unit,
) {
    // The category text is substituted into the title, so locating it afterwards gives its
    // character offsets within the full displayed string.
    val text = stringResource(
        R.string.search_category_part_title_format,
        productsFoundTitlePart,
        categoryText,
    )
    // Keyed on both strings, so the start index is recomputed whenever either changes. For
    // example, with title "12 products in Shoes" and category "Shoes", it gives 15.
    val categoryPartStartIndexState = remember(text, categoryText) { derivedStateOf { text.indexOf(categoryText) } }
    val categoryPartStartIndex = categoryPartStartIndexState.value
    // This is an exclusive end: 5 + 15 = 20 in the example, so offsets 15 to 19 are underlined. An
    // empty category gives an empty range from 0 to 0.
    val categoryPartEndIndex = categoryText.length + categoryPartStartIndexState.value
    // The category part of the title is underlined and reacts to clicks
    val annotatedString = AnnotatedString(
        text = text,
        spanStyles = listOf(
            AnnotatedString.Range(
                SpanStyle(textDecoration = TextDecoration.Underline),
                categoryPartStartIndex,
                categoryPartEndIndex,
            )
        ),
    )
    val textStyle = ButtonTextStyles.ButtonMediumStyleSet.regular.copy(
        color = colorResource(id = R.color.ui_light_text_primary),
    )
    // The lambda reads the remembered state rather than the local copies, so it checks against the
    // current index. It uses the same start and end bounds as the underline span.
    val onClick = remember(categoryPartStartIndexState, categoryText, onEvent, categoryId) {
        { offset: Int ->
            if (offset < categoryText.length + categoryPartStartIndexState.value &&
                categoryPartStartIndexState.value <= offset
            ) {
                // Only the category id is sent; taps outside the category range are ignored.
                onEvent(ProductsEvent.CategoryClick(categoryId))
            }
        }
    }

    ClickableText(
        text = annotatedString,
        modifier = modifier,
        style = textStyle,
        onClick = onClick,
    )
}
