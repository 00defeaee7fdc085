/*
 * Renders the fragment's search interactor content with 16dp padding at start, end and bottom, and
 * none on top.
 */
package productlist

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ProductListBodyContent(fragment: ProductListFragment) =
    fragment.searchInteractor.content(
        Modifier.padding(
            start = 16.dp,
            end = 16.dp,
            top = 0.dp,
            bottom = 16.dp,
        ),
    )
