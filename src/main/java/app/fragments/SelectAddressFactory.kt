package app.fragments

import androidx.fragment.app.Fragment
import androidx.fragment.app.y_2
import app.address.ui.SelectAddressFragment
import app.address.ui.SelectAddressMode
import app.navigation4.Converter
import androidx.core.os.bundleOf

class SelectAddressFactory(private val args: SelectAddressMode) : Converter<y_2, Fragment> {

    override fun convert(manager: y_2): Fragment {
        return SelectAddressFragment().apply {
            // The mode goes into the fragment's arguments under this key; the manager argument is
            // not used.
            arguments = bundleOf("select_address_args" to args)
        }
    }

}
