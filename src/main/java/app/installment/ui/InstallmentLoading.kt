/*
 * Draws a placeholder of fixed height with a spinner in it for the installment sheet's loading
 * state.
 */
package app.installment.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The sheet while the plan loads: a progress indicator centred in [height] dp. */
@Composable
internal fun LoadingContent(height: Float) {
    // The box spans the full width and is exactly [height] dp tall, so the sheet keeps that height
    // however small the indicator is.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(height.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The indicator keeps its default size and sits in the middle of the box both ways.
        CircularProgressIndicator()
    }
}
