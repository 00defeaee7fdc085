package app.chat.details

import androidx.fragment.app.Fragment
import androidx.fragment.app.y_2
import app.navigation4.Converter

/**
 * Ignores params and builds a new AddPromocodeFragment on every call.
 */
object AddPromocodeFragmentFactory : Converter<y_2, Fragment> {

    override fun convert(params: y_2): Fragment {
        return AddPromocodeFragment()
    }
}
