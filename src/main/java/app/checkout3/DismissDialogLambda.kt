package app.checkout3

import android.content.DialogInterface

class DismissDialogLambda(
    private val fragment: CheckoutFragment
) : (DialogInterface) -> Unit {

    /**
     * The dialog argument is ignored; the checkout screen is left.
     */
    override fun invoke(ignored: DialogInterface) {
        fragment.getNavigationActivity().router.exit()
    }
}
