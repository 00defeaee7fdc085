/*
 * Passes the discount end time and tick callback straight to InfoRow.
 */
package app.ui.status

import androidx.compose.runtime.Composable
import privetra.PriveTraDiscountTimer

@Composable
fun CountdownContentWrapper(
    endTime: PriveTraDiscountTimer,
    onTick: (Long) -> Unit
) {
    InfoRow(endTime, onTick = onTick)
}
