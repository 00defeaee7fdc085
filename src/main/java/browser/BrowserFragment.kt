package browser

import app.base2.BaseFragment
import app.navigation.actions.NavigationActions
import org.koin.core.parameter.parametersOf

/**
 * An in-app browser page; its close button closes it through the navigation actions of the hosting
 * activity's scope.
 */
class BrowserFragment : BaseFragment() {

    val navigator: NavigationActions by lazy {
        getKoinInstance().get<NavigationActions> { parametersOf(rootBaseActivity.scopeId) }
    }
}
