/*
 * Builds FirebaseAnalytics for Koin from the scope's Context. It resolves FirebaseApp from the
 * same scope first, so Firebase is initialized before getInstance runs, and it ignores any
 * supplied parameters.
 */
package app.di18

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FirebaseAnalyticsFactory : Function2<Scope, ParametersHolder, FirebaseAnalytics> {
    override fun invoke(module: Scope, parameters: ParametersHolder) = run {
        // resolving FirebaseApp makes sure Firebase is initialized first
        module.get<FirebaseApp>()

        FirebaseAnalytics.getInstance(
            module.get<Context>(),
        )
    }
}
