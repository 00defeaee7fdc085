/*
 * Wraps its constructor values in a composable function that renders ExpandableText. The
 * description becomes the text, selected sets the highlight, and the first and second clicks
 * become the select and remove callbacks.
 */
package app.catalog.ui

import androidx.compose.runtime.Composable

internal class ProductPhotoContentFactory(
    private val contentDescription: String,
    private val selected: Boolean,
    private val onFirstClick: () -> Unit,
    private val onSecondClick: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ExpandableText(
            text = contentDescription,
            isHighlighted = selected,
            onPhotoSelected = onFirstClick,
            onPhotoRemoved = onSecondClick,
        )
    }
}
