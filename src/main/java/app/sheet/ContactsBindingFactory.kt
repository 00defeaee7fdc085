/*
 * Creates the contacts sheet binding from a fragment's existing view.
 */
package app.sheet

import androidx.fragment.app.Fragment
import com.caltetix.android.databinding.BottomSheetContactsBinding

class ContactsBindingFactory : (Fragment) -> BottomSheetContactsBinding {
    override fun invoke(fragment: Fragment): BottomSheetContactsBinding {
        // requireView throws if the fragment's view has not been created yet or is already
        // destroyed.
        return BottomSheetContactsBinding.bind(fragment.requireView())
    }
}
