/*
 * Creates the delivery point sheet and stores its args under the ARGS key, which the sheet reads
 * when it builds its view model.
 */
package feature.deliverypoint.pointlist

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation4.Converter

class PointListFragmentFactory(private val args: DeliveryPointListBottomSheetArgs) :
    Converter<FragmentFactory, Fragment> {

    override fun convert(input: FragmentFactory): Fragment {
        val fragment = DeliveryPointListBottomSheet()
        fragment.arguments = bundleOf("ARGS" to args)
        return fragment
    }

}
