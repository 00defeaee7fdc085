package app.promo

import androidx.fragment.app.Fragment
import androidx.fragment.app.y_2
import app.navigation4.Converter

/**
 * Ignores its input and always returns a new PromoCodesFragment.
 */
object PromoFragmentFactory : Converter<y_2, Fragment> {
    override fun convert(data: y_2): Fragment = PromoCodesFragment()
}
