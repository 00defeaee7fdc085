/*
 * Text button that runs the given click callback and shows the clear-suggestions label. It has
 * extra top and bottom outer spacing and tight inner padding.
 */
package app.search.bar

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ContentBorderBox(onClick: () -> Unit) {
    // The label lambda already carries RowScope, which matches TextButton's content type.
    TextButton(
        onClick = onClick,
        modifier = Modifier.padding(
            top = 10.dp,
            bottom = 4.dp
        ),
        contentPadding = PaddingValues(
            start = 6.dp,
            end = 6.dp,
            top = 2.dp,
            bottom = 2.dp
        ),
        content = clearSuggestsButtonContent
    )
}
