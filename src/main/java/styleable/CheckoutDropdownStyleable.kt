package styleable

import uz.uzum.app.R

/**
 * The attributes the checkout drop-down lists read from their layout; index 0 is the hint.
 */
object CheckoutDropdownStyleable {
    @JvmField
    val attrs: IntArray = R.styleable.CheckoutDropdown
}
