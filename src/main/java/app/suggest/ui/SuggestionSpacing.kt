/*
 * Holds dp spacing constants; the block title bottom padding reuses the 16dp horizontal padding.
 */
package app.suggest.ui

import androidx.compose.ui.unit.dp

val ZeroPaddingDp = 0.dp
val BlockTitleIconGapDp = 14.dp
val RecommendationBlockHorizontalPaddingDp = 16.dp
val BlockTitleBottomPaddingDp = RecommendationBlockHorizontalPaddingDp
