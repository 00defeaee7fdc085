package ui.paymentoptions

/** Runs when the user goes on from the installment popup. */
typealias InstallmentsClickCallback = () -> Unit
