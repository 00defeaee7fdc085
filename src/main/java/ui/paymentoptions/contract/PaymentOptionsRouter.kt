package ui.paymentoptions.contract

import ui.paymentoptions.InstallmentsClickCallback

/**
 * Opens the installment popup for a SKU's installment options; [onOpen] runs when the user goes
 * on from it.
 */
interface PaymentOptionsRouter {
    fun openInstallments(skuId: Int, productId: List<Long>, categoryId: Int, onOpen: InstallmentsClickCallback)
}
