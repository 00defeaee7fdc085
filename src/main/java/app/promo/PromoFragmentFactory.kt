/*
 * Converter that ignores its FragmentFactory argument and returns a fresh PromoCodesFragment on
 * each call.
 */
package app.promo

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation4.Converter

object PromoFragmentFactory : Converter<FragmentFactory, Fragment> {
    override fun convert(data: FragmentFactory): Fragment = PromoCodesFragment()
}
