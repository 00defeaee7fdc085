/*
 * Holds the price text and colour resource IDs for one button state.
 */
package app.installment.ui

data class ButtonSettings(
    val price: String,
    val textColorResourceId: Int,
    val greenBlockTextColorResourceId: Int,
    val greenBlockColorResourceId: Int,
)
