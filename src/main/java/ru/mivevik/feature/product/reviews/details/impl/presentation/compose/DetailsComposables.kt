/*
 * Holds shared composable slots for the review details screen. Two are icons drawn from drawable
 * resources, each with a localized content description for accessibility. The other two are
 * separators typed as lazy list item lambdas, so they can be passed where an item slot is
 * expected.
 */
package ru.mivevik.feature.product.reviews.details.impl.presentation.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import uz.uzum.app.R

object DetailsComposables {

    val navigateUpIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_reviews_navigate_up),
            contentDescription = stringResource(R.string.navigate_up),
        )
    }

    val sortIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_reviews_sorting),
            contentDescription = stringResource(R.string.sort),
        )
    }

    /**
     * Separator that only calls ReviewDivider; the LazyItemScope receiver goes unused and exists
     * to match the item lambda type.
     */
    val itemSpacer: @Composable LazyItemScope.() -> Unit = { ReviewDivider() }

    /**
     * Thin 0.8 dp line inset 16 dp on both sides so it stops short of the list edges, coloured
     * from the emphasis_on_primary resource.
     */
    val itemDivider: @Composable LazyItemScope.() -> Unit = {
        Divider(
            modifier = Modifier.padding(horizontal = 16.dp),
            color = colorResource(R.color.emphasis_on_primary),
            thickness = 0.8.dp,
        )
    }
}
