package profile

import app.base2.BaseFragment
import app.base2.NavigationActivity

/** The profile tab for a guest; its sign-in button opens the sign-in screen. */
class GuestProfileFragment : BaseFragment() {

    fun ciceroneActivity(): NavigationActivity = getNavigationActivity()
}
