/*
 * Forwards the tag, the label, the current composer and a spread copy of args to z_2.g.
 */
package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import ef.z_2

@Composable
fun ArgsContent(tag: String, label: String, args: Array<Any>) {
    val loggableArguments = args.copyOf()
    z_2.g(tag, label, currentComposer, *loggableArguments)
}
