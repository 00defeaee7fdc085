package app.checkout3

import android.content.DialogInterface

class DismissDialogLambda(
    private val fragment: CheckoutFragment
) : (DialogInterface) -> Unit {

    /**
     * The dialog argument is ignored; only J0().d() is called.
     */
    override fun invoke(ignored: DialogInterface) {
        fragment.J0().d()
    }
}
