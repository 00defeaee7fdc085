package ui.paymentoptions

/** Reloads the payment options once the sign-in opened from them reports back. */
typealias ReloadCallback = () -> Unit
