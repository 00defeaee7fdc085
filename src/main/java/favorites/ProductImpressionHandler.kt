/*
 * A (View, Int) callback that records a favorite impression for a row position. Positions outside
 * favoriteItems are ignored.
 */
package favorites

import android.view.View

class ProductImpressionHandler(private val fragment: FavoritesFragment) : (View, Int) -> Unit {
    override fun invoke(view: View, position: Int) {
        fragment.favoriteItems.getOrNull(position)?.let { favorite ->
            fragment.viewModel.impressionChecker.trackFavorite(favorite, position)
        }
    }
}
