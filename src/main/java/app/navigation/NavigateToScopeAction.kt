package app.navigation

import androidx.core.os.bundleOf
import app.navigation3.AppRouter
import app.navigation4.FragmentScreen
import navigation.NavigationAction
import uz.uzum.feature.dratanex.presentation.DratanexWebViewFragment

/** The Dratanex entry action: the router it navigates with and the scope its screen opens in. */
class NavigateToScopeAction(
    val appRouter: AppRouter,
    val scopeId: String,
) : NavigationAction {

    /** Opens the Dratanex web page in this scope (the fragment reads it under "scopeId"). */
    override fun invoke() {
        appRouter.forward(
            FragmentScreen("dratanex") {
                DratanexWebViewFragment().apply { arguments = bundleOf("scopeId" to scopeId) }
            },
            true,
        )
    }
}
