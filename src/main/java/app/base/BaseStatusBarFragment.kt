package app.base

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.navigation2.NavigatorProvider

/**
 * Base Fragment with configureStatusBar() and backToRoot() in onBackPress.
 * */
abstract class BaseStatusBarFragment : Fragment() {

    /**
     * Sets light status bar icons and the white status bar color.
     * */
    fun configureStatusBar() {
        // Skip when not attached, since requireContext() below would throw.
        if (!isAdded) return
        // Always true: light status bar icons are always used
        if (0.5f >= 0.5) {
            activity?.window?.decorView?.apply {
                systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }

        if (activity?.applicationContext != null) {
            activity?.window?.statusBarColor = ContextCompat.getColor(requireContext().applicationContext, uz.uzum.app.R.color.whiteStatusBar)
        }
    }

    /**
     * Final, so subclasses cannot skip registering the back callback.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bound to this fragment's lifecycle; while active, back press returns to the screen beneath.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                (activity as NavigatorProvider?)?.router?.backToRoot()
            }
        })
    }

    /**
     * Reapplied on every start, so returning to this fragment restores the status bar.
     */
    override fun onStart() {
        super.onStart()
        configureStatusBar()
    }

}
