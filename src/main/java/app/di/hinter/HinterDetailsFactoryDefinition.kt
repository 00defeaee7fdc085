package app.di.hinter

import hinterstate.HinterDetailsState
import app.navigation3.AppRouter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Index 0 must be the scope id as a String. That scope must already exist when this runs.
 */
object HinterDetailsFactoryDefinition : Function2<Scope, ParametersHolder, HinterDetailsState> {
    override fun invoke(scope: Scope, params: ParametersHolder): HinterDetailsState {
        val uid = params.elementAt<String>(0, String::class)
        // The router is taken from the scope with the given id.
        val appRouter = scope.getScope(uid).get<AppRouter>()
        return HinterDetailsState(appRouter, uid)
    }
}
