/*
 * Binds the barcode dialog bindings to a fragment's view, which must already exist, since
 * requireView throws otherwise.
 */
package app.sheet

import androidx.fragment.app.Fragment
import com.caltetix.android.databinding.BarcodeBottomDialogBinding

class BarcodeDialogBinder : (Fragment) -> BarcodeBottomDialogBinding {
    override fun invoke(fragment: Fragment): BarcodeBottomDialogBinding {
        return BarcodeBottomDialogBinding.bind(fragment.requireView())
    }
}
