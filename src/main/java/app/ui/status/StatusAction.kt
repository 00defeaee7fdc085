package app.ui.status

/**
 * The badge chips of the product page that can be tapped: the installment and the cashback chip.
 */
enum class StatusAction {
    Installment,
    Cashback,
}
