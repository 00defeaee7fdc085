/*
 * Groups the four product callbacks; only the count listener may be null.
 */
package app.callback

class ProductCallbacks(
    val indexListener: ProductIndexListener,
    val clickListener: ProductClickListener,
    val addToCartListener: AddToCartListener,
    val countListener: ProductCountListener?,
)
