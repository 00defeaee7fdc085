/*
 * Creates a SelectAddressFragment whose arguments hold the SelectAddressMode under
 * "select_address_args"; bundleOf throws IllegalArgumentException unless that mode is a type a
 * Bundle can store.
 */
package app.fragments

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.address.ui.SelectAddressFragment
import app.address.ui.SelectAddressMode
import app.navigation4.Converter
import androidx.core.os.bundleOf

class SelectAddressFactory(private val args: SelectAddressMode) : Converter<FragmentFactory, Fragment> {

    override fun convert(manager: FragmentFactory): Fragment {
        return SelectAddressFragment().apply {
            arguments = bundleOf("select_address_args" to args)
        }
    }

}
