/*
 * Wraps the fragment's body content in AppTheme as one composable.
 */
package productlist

import androidx.compose.runtime.Composable
import theme.AppTheme

@Composable
internal fun ProductListScreenContent(fragment: ProductListFragment) {
    AppTheme {
        ProductListBodyContent(fragment)
    }
}
