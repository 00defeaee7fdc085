/*
 * Fills a lazy column with two rows for a review sheet: the review's details, then a full-width
 * button whose label counts more reviews. An instance is passed as the LazyListScope content
 * lambda, so invoke runs whenever the list content is built again.
 */
package uz.uzum.feature.product.reviews.photos.viewer.impl.presentation.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.unit.dp
import product.review.ProductReview
import reviewui.ReviewDetails
import textstyles.ButtonTextStyles
import uz.uzum.app.R

internal class PelvoDexLazyColumnContent(
    private val photoCount: Int,
    private val index: Int,
    private val onClose: () -> Unit,
    private val onItemClick: (Int) -> Unit,
    private val state: ProductReview
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // First row: view-more taps pass their index on to onItemClick, while reply visibility
        // changes go to the shared no-op callback.
        lazyColumn.item {
            ReviewDetails(
                review = state,
                onReplyVisibilityChange = IgnoreIndexLambda,
                onViewMore = { onItemClick(it) }
            )
        }

        lazyColumn.item {
            // Flat gray button with 12dp rounded corners and 32dp of top spacing. Its colors come
            // from app resources, and a click calls onClose directly.
            Button(
                onClick = onClose,
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        top = 32.dp,
                        end = 16.dp,
                        bottom = 16.dp
                    )
                    .height(48.dp)
                    .fillMaxWidth(),
                elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = colorResource(
                        id = R.color.button_gray_rest
                    ),
                    contentColor = colorResource(
                        id = R.color.ui_light_text_primary
                    )
                )
            ) {
                // index is both the plural quantity and the format argument. With index 3, for
                // example, the resource picks the form for 3 and inserts 3 into it.
                Text(
                    text = pluralStringResource(
                        R.plurals.more_reviews,
                        index,
                        index
                    ),
                    style = ButtonTextStyles.ButtonLargeStyleSet.bold
                )
            }
        }
    }
}
