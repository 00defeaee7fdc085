package routes

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.fragments.CheckoutArgsFactory
import app.navigation4.Converter

/**
 * The not-signed screen of the profile tab: sign-in with no phone filled in, opened from no cart
 * or installment flow.
 */
object NotSignedScreenFactory : Converter<FragmentFactory, Fragment> {
    override fun convert(input: FragmentFactory): Fragment =
        CheckoutArgsFactory(null, false, false, false).convert(input)
}
