/*
 * Converts the Dp spacings to whole pixels with the current density and lays out content with
 * FlowRowMeasurePolicy; by default it allows two lines with 4 dp gaps.
 */
package app.ui.flowrow

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun SpacedRow(
    maxLines: Int = 2,
    mainAxisSpacing: Dp = 4.dp,
    crossAxisSpacing: Dp = 4.dp,
    content: @Composable () -> Unit,
) {
    val spaceMain = with(LocalDensity.current) { mainAxisSpacing.roundToPx() }
    val spaceCross = with(LocalDensity.current) { crossAxisSpacing.roundToPx() }

    Layout(
        content = content,
        measurePolicy = FlowRowMeasurePolicy(maxLines, spaceMain, spaceCross),
    )
}
