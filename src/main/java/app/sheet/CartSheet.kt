/*
 * Shows a Compose-based bottom sheet in the BaseBottomSheetMenu style. It wraps Content in
 * AppTheme and gives it an action that closes the sheet.
 */
package app.sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import theme.AppTheme
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import uz.uzum.app.R

class CartSheet() : BottomSheetDialogFragment() {

    override fun getTheme(): Int {
        return R.style.BaseBottomSheetMenu
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, not
            // when the fragment is, so it never outlives the view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                AppTheme {
                    // dismissAllowingStateLoss lets the action close the sheet even after state
                    // has been saved.
                    Content(action = { dismissAllowingStateLoss() })
                }
            }
        }
    }
}
