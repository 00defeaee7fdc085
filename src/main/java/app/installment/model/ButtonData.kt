package app.installment.model

/**
 * What the installment button shows: whether the installment can be taken (the button's colours)
 * and the price text in its chip.
 */
data class ButtonData(
    val active: Boolean,
    val text: String,
)
