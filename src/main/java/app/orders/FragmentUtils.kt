package app.orders

import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import uz.uzum.app.R

/**
 * The orders screens' window setup.
 */
internal object FragmentUtils {

    /** Dark status bar icons on the white status bar the orders screens show. */
    fun setupWindow(fragment: Fragment) {
        val window = fragment.activity?.window ?: return
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = ContextCompat.getColor(fragment.requireContext(), R.color.whiteStatusBar)
    }
}
