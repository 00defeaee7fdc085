package app.core

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import cc.d_2

/** The loading shimmer over [modifier] while visible, its corners rounded by [radius] (cc.d_2.C). */
fun roundedShimmer(radius: Dp, modifier: Modifier, visible: Boolean): Modifier = d_2.C(radius.value, modifier, visible)

/** The loading shimmer with square corners while visible (cc.d_2.D). */
fun Modifier.shimmer(visible: Boolean): Modifier = d_2.D(this, visible)
