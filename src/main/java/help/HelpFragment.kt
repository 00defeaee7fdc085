package help

import app.base2.BaseFragment
import app.navigation3.AppRouter

/** The help screen; its back button closes it through the hosting activity's router. */
class HelpFragment : BaseFragment() {

    val router: AppRouter get() = getNavigationActivity().router
}
