/*
 * When called with a view and its position, reports a viewed-product impression through the
 * fragment.
 */
package app.productcard2

import android.view.View

internal class CharacteristicsBinder(
    private val fragment: ProductCardFragment
) : (View, Int) -> Unit {
    override operator fun invoke(view: View, position: Int) {
        fragment.trackViewedProductImpression(view, position)
    }
}
