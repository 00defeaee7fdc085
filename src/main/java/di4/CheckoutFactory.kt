/*
 * Builds a SeltaToDetailsViewModel. Screen Args are requested at parameter position 0 and
 * CompositionViewModel dependencies at position 1. A VoidAction and a FeatureGate are resolved
 * from the scope. Changing the parameter order at the call site would break both typed lookups.
 */
package di4

import app.auth.bridge.VoidAction
import app.feature.flags.FeatureGate
import app.screen.viewmodel.CompositionViewModel
import app.util2.qualifier
import seltato.SeltaToDetailsScreen
import seltato.SeltaToDetailsViewModel

object CheckoutFactory :
    (jv.d_2, gv.DefinitionParameters) ->
    SeltaToDetailsViewModel {

    override fun invoke(
        scope: jv.d_2,
        params: gv.DefinitionParameters,
    ): SeltaToDetailsViewModel {
        val args: SeltaToDetailsScreen.Args =
            params.a(0, SeltaToDetailsScreen.Args::class)
        val deps: CompositionViewModel.Dependencies =
            params.a(1, CompositionViewModel.Dependencies::class)
        return SeltaToDetailsViewModel(
            onHide = scope.a({ qualifier(id = args.scopeId) }, VoidAction::class, null),
            args = args,
            provider = scope.a(null, FeatureGate::class, null),
            dependencies = deps,
        )
    }
}
