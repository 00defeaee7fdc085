/*
 * Shows the hinter details bottom sheet when an SKU selection arrives, packing the listener
 * arguments into HinterDetailsFragment.Args.
 */
package app.hinter.ui

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import product.hinter.details.HinterDetailsFragment
import product.hinter.details.HinterDetailsSheet
import productsku.callback.SkuSelectionListener

class HinterSheetLauncher(private val fragmentManager: FragmentManager) : SkuSelectionListener {
    override fun onSelect(
        productId: Int,
        hint: String,
        providerName: String,
        seltaTo: List<String>,
        variants: List<String>
    ) {
        HinterDetailsSheet().apply {
            // The Args travel in the fragment arguments bundle under the key ARGS, not through a
            // constructor, so they survive the fragment being recreated.
            arguments = bundleOf(
                "ARGS" to HinterDetailsFragment.Args(
                    productId = productId,
                    productPhoto = hint, productTitle = providerName,
                    seltaTo = seltaTo,
                    variants = variants
                )
            )
        }.show(fragmentManager, "productHinterDetailsBottomSheet")
    }
}
