/*
 * Builds an ExperimentGatewayStub backed by the PreferenceStore from the scope, ignoring any
 * lookup parameters.
 */
package productshop.di

import app.experiment.stub.ExperimentGatewayStub
import prefs.PreferenceStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ProductShopProviderFactory = { p: Scope,
                _: ParametersHolder ->
    val preference = p.get<PreferenceStore>()
    ExperimentGatewayStub(preference)
}
