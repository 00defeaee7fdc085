package app.productreturn.api

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.coroutines.flow.Flow

/**
 * The product page's return section: drawn by [Content]; [getReturnProductClicked] tells when its return button is tapped.
 */
interface ProductReturnComponent {

    @Composable
    fun Content(modifier: Modifier)

    fun getReturnProductClicked(): Flow<Boolean>
}
