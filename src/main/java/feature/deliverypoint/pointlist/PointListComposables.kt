/*
 * Empty composable used as the content drawn behind the bottom sheet.
 */
package feature.deliverypoint.pointlist

import androidx.compose.runtime.Composable

object PointListComposables {
    val contentLambda: @Composable () -> Unit = {}
}
