/*
 * Builds the details view state from the Args properties. The feature gate's isOrderNewPdpEnabled
 * result sets isNavBarHidden.
 */
package seltato

import androidx.compose.runtime.Composable
import app.auth.bridge.VoidAction
import app.feature.flags.FeatureGate
import app.screen.viewmodel.CompositionViewModel
import kotlinx.coroutines.launch

class SeltaToDetailsViewModel(
    private val onHide: VoidAction,
    private val args: SeltaToDetailsScreen.Args,
    private val provider: FeatureGate,
    dependencies: CompositionViewModel.Dependencies,
) :
    CompositionViewModel<SeltaToDetailsViewState, SeltaToEvent>(dependencies) {

    @Composable
    override fun content() = SeltaToDetailsViewState(
        properties = args.properties,
        isNavBarHidden = provider.isOrderNewPdpEnabled(),
    )

    /**
     * When the view model is created, it starts collecting its events in scope. Every ObjectEvent
     * then calls onHide.
     */
    init {
        scope.launch {
            eventsFlow.collect {
                when (it) {
                    SeltaToEvent.ObjectEvent -> onHide()
                }
            }
        }
    }
}
