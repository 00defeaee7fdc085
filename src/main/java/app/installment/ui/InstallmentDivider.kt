/*
 * Reserves a full-width strip whose height in dp is the given padding value, so 120f gives 120.dp.
 * An indeterminate circular progress indicator is centred inside the strip.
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

@Composable
fun DividerBlock(
    padding: Float
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(padding.dp),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier.align(Alignment.Center)
        )
    }
}
