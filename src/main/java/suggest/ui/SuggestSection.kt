/*
 * Composable row for one suggest that fills the available space on a white background, runs the
 * click handler when tapped and reports an impression through trackShown; the caller supplies the
 * row content.
 */
package suggest.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import app.visibility.trackShown
import java.util.Objects
import uz.uzum.app.R

@Composable
fun showSuggest(
    onSuggestClicked: () -> Unit,
    suggestImpressionProperties: SuggestImpression<*>,
    content: @Composable RowScope.() -> Unit
) {
    // The position key combines the suggest and its search query via Objects.hash, so equal
    // suggests with equal queries share a key; this value, not a list index, is what trackShown
    // receives.
    val hashCode = Objects.hash(
        suggestImpressionProperties.suggest,
        suggestImpressionProperties.suggest.searchQuery
    )
    Row(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.white))
            .clickable(onClick = onSuggestClicked)
            .trackShown(
                threshold = suggestImpressionProperties.visibilityPercent,
                position = hashCode,
                onShown = suggestImpressionProperties.callback,
            ),
        verticalAlignment = Alignment.Top,
        content = content
    )
}
