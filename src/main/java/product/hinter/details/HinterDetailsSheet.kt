/*
 * Shows the hinter details screen in an expanded bottom sheet by embedding a HinterDetailsFragment
 * built from the same Args. The sheet dismisses itself when a fragment result carrying the close
 * flag arrives.
 */
package product.hinter.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import uz.uzum.app.R

class HinterDetailsSheet : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.bottom_sheet_product_hinter_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = requireArguments().getParcelable<HinterDetailsFragment.Args>("ARGS")
            ?: error("No screen arguments")
        // The Args are bundled again under the same "ARGS" key that the child fragment reads, and
        // the child is placed into the layout's container.
        childFragmentManager.beginTransaction()
            .replace(
                R.id.hinter_details_container,
                HinterDetailsFragment().apply { arguments = bundleOf("ARGS" to args) },
                null
            )
            .commit()

        (dialog as BottomSheetDialog?)?.behavior?.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            // With the collapsed state skipped, hiding the sheet goes straight from expanded to
            // hidden instead of stopping at a peek height.
            skipCollapsed = true
        }

        // A result without the close flag reads as false, so it leaves the sheet open.
        setFragmentResultListener("productHinterDetailsRequest") { requestKey, result ->
            if (requestKey == "productHinterDetailsRequest" &&
                result.getBoolean("closeProductHinterDetails")
            ) {
                dialog?.dismiss()
            }
        }
    }
}
