/*
 * Remembers one integer counter that starts at zero and shares it between two pieces of content
 * given to n4_2.a: CounterContent, which advances it, and PaddedContent, which passes on the
 * matching args entry.
 */
package app.ui2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import n0.n4_2
import vg.d_2

@Composable
fun RememberedContent(tag: String, label: String, args: Array<Any>) {
    // remember keeps the same counter across recompositions, so the index is not reset to zero.
    val state = remember { d_2.b0(0) }
    val composableLambda: @Composable (PaddingValues) -> Unit = { paddingValues ->
        PaddedContent(tag, label, args, state, paddingValues)
    }
    n4_2.a(
        null,
        null,
        null,
        null,
        null,
        { CounterContent(state, args) },
        0,
        false,
        null,
        false,
        null,
        0.0f,
        0L,
        0L,
        0L,
        0L,
        0L,
        composableLambda
    )
}
