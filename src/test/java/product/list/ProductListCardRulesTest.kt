/*
 * Checks that FavoriteIdsMapper sets isFavorite from membership in its id list, both marking
 * listed cards and unmarking others.
 */
package product.list

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import product.card2.ProductCardState

class ProductListCardRulesTest {
    /**
     * Only the id and the favourite flag vary; every other card field is fixed.
     */
    private fun card(id: Int, favorite: Boolean) =
        ProductCardState(id, "Item $id", 90, 100, false, favorite, null, null, emptyList())

    @Test
    fun favoriteIdsMarkListedCardsAndClearTheOthers() {
        val mapper = FavoriteIdsMapper(listOf(2, 3))
        assertTrue(mapper(card(2, false)).isFavorite)
        // A card no longer in the favourites loses its mark.
        assertFalse(mapper(card(5, true)).isFavorite)
    }

}
