/*
 * Koin definition that builds the search gateway implementation from the API client in scope and a
 * LabeledRange taken from the injection parameters.
 */
package motivation.di

import com.apollographql.apollo3.ApolloClient as ApiClient
import app.parcel.LabeledRange
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import search.data.MakeSearchImpl as SearchGatewayImpl

object MotivationRepositoryFactory : Function2<Scope, ParametersHolder, SearchGatewayImpl> {
    override fun invoke(
        factory: Scope,
        viewStates: ParametersHolder,
    ): SearchGatewayImpl {
        // Destructuring reads parameter index 0, so callers must pass at least one parameter, and
        // the first one must be a LabeledRange.
        val (labeledRange: LabeledRange) = viewStates
        return SearchGatewayImpl(
            factory.get(ApiClient::class, null, null),
            labeledRange
        )
    }
}
