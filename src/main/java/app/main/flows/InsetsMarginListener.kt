/*
 * Sets the navigation view's bottom margin to the bottom value taken from the received insets,
 * reassigning layoutParams so the new margin is applied, and returns the insets unmodified.
 */
package app.main.flows

import android.view.View
import android.view.ViewGroup
import com.caltetix.android.MainActivity
import w3.g1_2
import w3.r_2

class InsetsMarginListener(private val activity: MainActivity) : r_2 {
    override fun a(view: View, insets: g1_2): g1_2 {
        val systemBarInsets = insets.a(2) // navigation bars
        val bottomMargin = systemBarInsets.bottom
        
        val navigationView = activity.binding.navigationView
        val layoutParams = navigationView.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.bottomMargin = bottomMargin
        navigationView.layoutParams = layoutParams
        
        return insets
    }
}
