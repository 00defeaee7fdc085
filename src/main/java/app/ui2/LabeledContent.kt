/*
 * Forwards the tag, the label and the current composer to z_2.g, with no arguments.
 */
package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import ef.z_2

@Composable
fun LabeledContent(tag: String, label: String) {
    z_2.g(tag, label, currentComposer)
}
