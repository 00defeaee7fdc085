package app.ui.indicator

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Reports the screen a fragment shows as a screen view, under the fragment's class name.
 */
object ScreenIndicator {
    fun track(fragment: Fragment) {
        val params = Bundle().apply {
            putString("screen_name", fragment.javaClass.simpleName)
            putString("screen_class", fragment.javaClass.name)
        }
        FirebaseAnalytics.getInstance(fragment.requireContext()).logEvent("screen_view", params)
    }
}
