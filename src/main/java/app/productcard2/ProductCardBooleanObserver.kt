/*
 * Observer that hides the wishlist when the value is true and shows it when the value is false.
 */
package app.productcard2

class ProductCardBooleanObserver(private val fragment: ProductCardFragment) :
    (Boolean?) -> Unit {
    override fun invoke(value: Boolean?) {
        if (value!!) {
            fragment.setWishlistVisible(false)
        } else {
            fragment.setWishlistVisible(true)
        }
    }
}
