/*
 * Snapshot that content() returns on each composition; the adult flag is passed as the provider
 * itself, not as an evaluated value.
 */
package product.list

import product.NullableBooleanProvider
import product.card2.ProductCardState
import ru.mivevik.domain.product.ProductCardPayloadData

data class ProductListViewState(
    val items: List<ProductCardState>,
    val isAdultConfirmed: NullableBooleanProvider,
    val adultConfirmationItem: ProductCardState?,
    val ixteRelItem: ProductCardPayloadData?,
    val messageId: Int?
)
