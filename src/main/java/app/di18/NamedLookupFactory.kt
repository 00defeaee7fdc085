package app.di18

import navigation.FlowRouter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import screenactions.FilterNavigator

/**
 * getScope throws if no scope with the given id exists, so the router's scope must be created
 * before this lookup.
 */
object NamedLookupFactory : Function2<Scope, ParametersHolder, FilterNavigator> {
    override fun invoke(module: Scope, parameters: ParametersHolder) = FilterNavigator(
        // the first parameter is the id of the scope that holds the router
        router = module.getScope(
            parameters.component1(),
        ).get<FlowRouter>(),
    )
}
