/*
 * Builds a review-sorting panel from a ProductReviewsDetailsSortingViewState: a title, one
 * SortOptionItem row per ReviewSort constant, a photos-only switch and a refresh button. None of
 * these composables keeps state of its own. Each tap becomes a SortingEvent passed to onEvent:
 * UpdateType with the tapped sort, TogglePhotosOnly, or ApplySort. The checked row and switch only
 * change when the caller supplies a new view state.
 */
package app.reviews.sorting

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import product.review.ReviewSort
import textstyles.ButtonTextStyles
import textstyles.SubtitleTextStyles
import uz.uzum.app.R
import uz.uzum.feature.product.reviews.details.sorting.impl.presentation.ProductReviewsDetailsSortingViewState
import uz.uzum.feature.product.reviews.details.sorting.impl.presentation.SortingEvent

/**
 * Full-width flat button (zero elevation) with black background and white content. Its label is
 * defined in SortingLambdas.refreshButtonLambda, not here.
 */
@Composable
fun RefreshButton(onClick: () -> Unit) {
    Button(
        onClick = onClick,
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .height(48.dp)
            .fillMaxWidth(),
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = colorResource(R.color.black),
            contentColor = colorResource(R.color.white)
        ),
        content = SortingLambdas.refreshButtonLambda
    )
}

/**
 * The whole Column is clickable, divider included. A tap reports this row's own sort value, not a
 * toggled selection, so tapping an already selected row sends the same sort again.
 */
@Composable
fun SortOptionItem(
    sort: ReviewSort,
    selected: Boolean,
    showDivider: Boolean,
    onClick: (ReviewSort) -> Unit
) {
    Column(modifier = Modifier.clickable { onClick(sort) }) {
        Row(modifier = Modifier) {
            // The when over ReviewSort has no else branch, so a new ReviewSort constant will not
            // compile until it is given a string here.
            Text(
                text = stringResource(
                    when (sort) {
                        ReviewSort.RELEVANCE -> R.string.relevance
                        ReviewSort.DATE -> R.string.latest
                        ReviewSort.RATING_ASC -> R.string.with_low_rating
                        ReviewSort.RATING_DESC -> R.string.with_high_rating
                    }
                ),
                color = colorResource(R.color.light_text_primary),
                style = ButtonTextStyles.ButtonLargeStyleSet.regular,
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically)
                    .padding(horizontal = 16.dp, vertical = 20.dp)
            )
            // The drawable switches on selected, and tint Unspecified keeps the drawable's own
            // colors. A null contentDescription marks the icon as decorative.
            Icon(
                painterResource(
                    if (selected) R.drawable.ic_sort_check else R.drawable.ic_sort_uncheck
                ),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 16.dp)
                    .align(Alignment.CenterVertically),
                tint = Color.Unspecified
            )
        }
        // The 16dp start indent matches the text's horizontal padding, so the line starts under
        // the label rather than at the edge.
        if (showDivider) {
            Divider(
                color = colorResource(R.color.emphasis_on_primary),
                thickness = 0.8.dp,
                startIndent = 16.dp
            )
        }
    }
}

/**
 * When enabled is false, both the surface click and the Switch are disabled, and the label uses
 * the disabled text color.
 */
@Composable
fun WithPhotosToggle(enabled: Boolean, checked: Boolean, onClick: () -> Unit) {
    Surface(
        shape = RoundedCornerShape(16.dp),
        color = colorResource(R.color.gray_97),
        modifier = Modifier
            .clickable(enabled = enabled) { onClick.invoke() }
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        Row(modifier = Modifier) {
            Text(
                text = stringResource(R.string.with_photos_only),
                color = colorResource(if (enabled) R.color.light_text_primary else R.color.light_text_disabled),
                style = ButtonTextStyles.ButtonLargeStyleSet.regular,
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically)
                    .padding(horizontal = 16.dp, vertical = 20.dp)
            )
            // onCheckedChange ignores the new Boolean and calls the same onClick as the surface.
            // The shown state comes only from the checked parameter.
            Switch(
                checked = checked,
                onCheckedChange = { onClick.invoke() },
                modifier = Modifier
                    .padding(end = 8.dp)
                    .align(Alignment.CenterVertically),
                enabled = enabled,
                colors = SwitchDefaults.colors(checkedThumbColor = colorResource(R.color.black))
            )
        }
    }
}

@Composable
fun SortingContent(
    viewState: ProductReviewsDetailsSortingViewState,
    onEvent: (SortingEvent) -> Unit
) {
    Column(modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .padding(top = 20.dp)) {
        Text(
            text = stringResource(R.string.show_first),
            style = SubtitleTextStyles.SubtitleWideStyleSet.bold,
            color = colorResource(R.color.light_text_primary),
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 2.dp)
        )
        // values() yields constants in declaration order, so rows follow the enum's order. A row
        // gets a divider unless its index is lastIndex. For example, with four constants, rows 0
        // to 2 get dividers and row 3 does not.
        val all = ReviewSort.values()
        all.forEachIndexed { index, sort ->
            SortOptionItem(
                sort = sort,
                selected = viewState.sortType == sort,
                showDivider = index != all.lastIndex,
                onClick = { onEvent(SortingEvent.UpdateType(it)) }
            )
        }
        // Availability and current value come from separate view-state fields, so the switch can
        // show as checked while disabled.
        WithPhotosToggle(
            enabled = viewState.withPhotosOnlyAvailable,
            checked = viewState.withPhotosOnly,
            onClick = { onEvent(SortingEvent.TogglePhotosOnly) })
        // Picking a sort or flipping the switch only sends UpdateType or TogglePhotosOnly.
        // ApplySort is a separate event sent from this button alone.
        RefreshButton(onClick = { onEvent(SortingEvent.ApplySort) })
    }
}
