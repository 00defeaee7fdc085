/*
 * Declares a callback receiving a FragmentActivity and two nullable strings.
 */
package app.auth.bridge

import androidx.fragment.app.FragmentActivity

interface OnNavigationListener {

    fun onNavigation(fragment: FragmentActivity, str: String?, str2: String?)
}
