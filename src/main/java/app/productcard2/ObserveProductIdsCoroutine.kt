/*
 * Watches the product ids stored in the database, skipping null emissions, and shows the wishlist
 * control only while this card's productId argument is missing from that list.
 */
package app.productcard2

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.withContext

class ObserveProductIdsCoroutine(private val fragment: ProductCardFragment) {
    suspend operator fun invoke() {
        fragment.viewModel.database.idsDao().getIds().filterNotNull().collect { ids ->
            withContext(fragment.dispatcherProvider.main) {
                fragment.setWishlistVisible(fragment.requireArguments().getInt("productId") !in ids)
            }
        }
    }
}
