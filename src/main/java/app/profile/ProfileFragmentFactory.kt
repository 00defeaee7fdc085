/*
 * Converter that ignores the given FragmentFactory and returns a new ProfileFragment on every
 * call.
 */
package app.profile

import androidx.fragment.app.FragmentFactory
import app.navigation4.Converter

object ProfileFragmentFactory : Converter<FragmentFactory, androidx.fragment.app.Fragment> {
    override fun convert(host: FragmentFactory) = ProfileFragment()
}
