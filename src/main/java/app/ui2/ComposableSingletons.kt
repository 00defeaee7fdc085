/*
 * Shared composable lambda that passes the text Next to v7_2.d; CounterContent reuses it.
 */
package app.ui2

import androidx.compose.runtime.Composable
import n0.v7_2

internal object ComposableSingletons {
    val nextButtonLambda: @Composable () -> Unit = {
        v7_2.d("Next", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null)
    }
}
