package app.cabinet

import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import uz.uzum.app.R

/** Lets the cabinet's toolbar background show under a transparent status bar. */
internal fun Fragment.applyTransparentStatusBar() {
    activity?.window?.statusBarColor = Color.TRANSPARENT
}

/** Puts back the white status bar the other screens use. */
internal fun Fragment.resetStatusBar() {
    val window = activity?.window ?: return
    window.statusBarColor = ContextCompat.getColor(requireContext(), R.color.whiteStatusBar)
}
