package app.play.popup

import androidx.fragment.app.FragmentManager

/**
 * Shows the greeting popup over the given screen.
 */
interface GreetingPopup {
    fun show(fragmentManager: FragmentManager)
}
