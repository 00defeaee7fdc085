package app.ui.status

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.coroutines.flow.Flow
import privetra.ProductBadgesData

/**
 * The product page's badges section: drawn by [render], fed the badges through [updateData].
 */
interface ProductBadgesComponent {

    @Composable
    fun render(modifier: Modifier)

    fun updateData(data: ProductBadgesData?)

    /** The badges' taps (the installment and cashback chips). */
    fun events(): Flow<StatusAction>
}
