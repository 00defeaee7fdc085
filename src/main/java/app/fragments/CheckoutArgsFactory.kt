/*
 * Builds a SignInFragment from the constructor values when h is called, setting its phone, its
 * checkout source and whether it uses the default result listener.
 */
package app.fragments

import androidx.fragment.app.FragmentFactory
import app.checkout.config.CheckoutSource
import app.navigation4.e_2
import signin.SignInFragment

class CheckoutArgsFactory(
    private val phone: String?,
    private val isFromCart: Boolean,
    private val isFromBnpl: Boolean,
    private val isFromHomeCart: Boolean
) : e_2<FragmentFactory> {

    override fun h(manager: FragmentFactory): Any {
        return SignInFragment().apply {
                    phone = this@CheckoutArgsFactory.phone.orEmpty()
                    // isFromCart outranks isFromBnpl, so both true gives FROM_CART; neither gives
                    // DEFAULT.
                    launcherScreen = when {
                        isFromCart -> CheckoutSource.FROM_CART
                        isFromBnpl -> CheckoutSource.FROM_INSTALLMENT
                        else -> CheckoutSource.DEFAULT
                    }
                    hasDefaultResultListener = isFromHomeCart
                }
    }

}
