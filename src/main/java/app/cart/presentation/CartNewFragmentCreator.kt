package app.cart.presentation

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation4.Converter

/**
 * Makes the cart's discounts sheet for the items the cart screen shows when it opens.
 */
class CartNewFragmentCreator(
    private val scopeId: String,
    private val screen: DrabeTiaScreen,
) : Converter<FragmentFactory, Fragment> {

    override fun convert(input: FragmentFactory): Fragment {
        val cartItems = screen.viewModelLazy.value.availableItemsState.value
        return DiscountsScreen().also {
            it.arguments = Bundle().apply {
                putParcelable("ARGS", DiscountsScreen.Args(scopeId, cartItems))
            }
        }
    }
}
