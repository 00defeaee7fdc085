/*
 * Reads the view model's state and renders the picker content inside the app theme.
 */
package app.address.ui

import androidx.compose.runtime.Composable
import theme.AppTheme

@Composable
fun SelectAddressScreen(fragment: SelectAddressFragment) {
    val state = fragment.viewModel.state
    AppTheme {
        SelectAddressContent(state, fragment)
    }
}
