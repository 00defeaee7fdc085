package app.auth.bridge

import androidx.fragment.app.v_2

interface OnNavigationListener {

    /**
     * Both strings may be null. The fragment is always non-null.
     */
    fun onNavigation(fragment: v_2, str: String?, str2: String?)
}
