/*
 * A Koin definition that reads a product id from the parameters, gets the AppRouter from the scope
 * with that id, and builds a SortingFragmentLauncher for that product.
 */
package productreviews.di

import app.navigation3.AppRouter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sorting.launcher.SortingFragmentLauncher

object ProductReviewsFactory : (Scope, ParametersHolder) -> SortingFragmentLauncher {

    override fun invoke(scope: Scope, parameters: ParametersHolder): SortingFragmentLauncher {
        val (productId: String) = parameters
        val productScope: Scope = scope.getScope(productId)
        val appRouter: AppRouter = productScope.get()

        return SortingFragmentLauncher(appRouter, productId)
    }
}
