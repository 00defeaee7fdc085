/*
 * Turns a ProductDescriptionViewState into a column of composables and sends the button's tap to
 * onEvent. Three fields steer it: description gates the whole block, hasDetails is passed to every
 * child's modifier through cc.d_2 and also disables the button, and isLoading decides whether the
 * button is added at all.
 */
package app.productdescription

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import designsystem.TitleTextStyles
import textstyles.HeadlineTextStyles
import uz.uzum.app.R

/**
 * The product page's description block in source form (app.details.DetailsContent holds it as
 * compiled code): the short-description title and text (placeholders while hasDetails is set, as
 * there), then the details button while isLoading is set; a blank description shows nothing.
 */
@Composable
fun DetailsScreen(
    modifier: Modifier,
    viewState: ProductDescriptionViewState,
    onEvent: (ProductDescriptionEvent) -> Unit,
) {
    val description = viewState.description
    // Whitespace-only text counts as blank, so a description of only spaces emits nothing, not
    // even the padded column.
    if (description.isBlank()) return
    Column(modifier = modifier.padding(horizontal = 16.dp)) {
        // Read once so both texts, the button's modifier and its enabled flag all use the same
        // value in this composition.
        val hasDetails = viewState.hasDetails
        Text(
            text = stringResource(R.string.short_description),
            modifier = cc.d_2.C(6f, Modifier, hasDetails),
            style = TitleTextStyles.TitleStyleSet.title
        )
        // The body sits 24dp below the title; the top padding is applied before cc.d_2.D receives
        // the modifier.
        Text(
            text = description,
            modifier = cc.d_2.D(Modifier.padding(top = 24.dp), hasDetails),
            style = HeadlineTextStyles.Body.regular
        )
        if (viewState.isLoading) {
            // With hasDetails set the button is still drawn but disabled, so onEvent gets no
            // EmptyEvent until hasDetails clears.
            Button(
                onClick = { onEvent(ProductDescriptionEvent.EmptyEvent) },
                modifier = cc.d_2.C(12f, Modifier.fillMaxWidth().padding(top = 32.dp).height(52.dp), hasDetails),
                enabled = !hasDetails,
                elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(R.color.gray_98))
            ) {
                Text(
                    text = stringResource(R.string.description_details),
                    color = colorResource(R.color.light_text_primary),
                    textAlign = TextAlign.Center,
                    style = HeadlineTextStyles.regular
                )
            }
        }
    }
}
