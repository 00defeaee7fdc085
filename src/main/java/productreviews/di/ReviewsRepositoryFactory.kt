/*
 * A Koin definition that builds ReviewsAnalytics from a tracker resolved from the requesting
 * scope.
 */
package productreviews.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import analytics.ReviewsAnalytics

object ReviewsRepositoryFactory : (Scope, ParametersHolder) -> ReviewsAnalytics {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ReviewsAnalytics {
        return ReviewsAnalytics(tracker = scope.get())
    }

}
