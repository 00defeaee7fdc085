/*
 * Builds a new AddPromocodeFragment for navigation and ignores the given FragmentFactory.
 */
package app.chat.details

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation4.Converter

object AddPromocodeFragmentFactory : Converter<FragmentFactory, Fragment> {

    override fun convert(params: FragmentFactory): Fragment {
        return AddPromocodeFragment()
    }
}
