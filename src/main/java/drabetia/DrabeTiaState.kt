/*
 * Snapshot handed to the review list: the items to show and the stream of clicks.
 */
package drabetia

import app.reviews2.DrabeTiaBlockData.DrabeTiaBlockItem
import kotlinx.coroutines.flow.Flow

internal data class DrabeTiaState(
    val products: List<DrabeTiaBlockItem>,
    val openLeaveReviewClicked: Flow<DrabeTiaBlockItem>,
)
