/*
 * Inside a box padded by the supplied padding, forwards the tag, the label and the args entry at
 * the counter's current index to z_2.g.
 */
package app.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ef.z_2

@Composable
internal fun PaddedContent(
    tag: String,
    label: String,
    args: Array<Any>,
    counter: MutableIntState,
    paddingValues: PaddingValues
) {
    Box(
        modifier = Modifier.padding(paddingValues),
        contentAlignment = Alignment.TopStart
    ) {
        // Reading the counter state here makes this box recompose when CounterIncrement changes
        // it; the index must fall within args.
        val index = counter.intValue
        val loggableArgument = args[index]
        z_2.g(tag, label, currentComposer, loggableArgument)
    }
}
