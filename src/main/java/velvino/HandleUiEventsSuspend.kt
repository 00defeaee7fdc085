/*
 * Turns screen events from the view model's events flow into changes to its loading and refreshing
 * flags, calls on the navigation controller or coroutine launches. The collector handles each
 * event inline, and only Back starts background work, launched in the view model's scope.
 */
package velvino

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class HandleUiEventsSuspend(private val viewModel: LanronexViewModel) {

    suspend operator fun invoke() {
        viewModel
            .eventsFlow
            .collect(UiEventCollector(viewModel))
    }

    class UiEventCollector(private val viewModel: LanronexViewModel) : FlowCollector<ScreenEvent> {

        override suspend fun emit(value: ScreenEvent) {
            // Start sets isRefreshing to false and Submit sets it to true. Refresh and Load do
            // nothing while navigationController is null.
            when (value) {
                is ScreenEvent.Back -> {
                    // The flag is cleared before the user data coroutine is launched, so it is
                    // already false when that coroutine starts.
                    viewModel
                        .isLoaded
                        .value = false

                    viewModel
                        .scope
                        .launch {
                            DispatchUserDataCoroutine(viewModel)()
                        }
                }

                is ScreenEvent.Dismiss -> viewModel
                    .isLoaded
                    .value = false

                is ScreenEvent.Resend -> viewModel
                    .settingsProvider()

                is ScreenEvent.Start -> viewModel
                    .isRefreshing
                    .value = false

                is ScreenEvent.Stop -> viewModel
                    .featureToggles()

                is ScreenEvent.Submit -> viewModel
                    .isRefreshing
                    .value = true

                is ScreenEvent.Refresh -> viewModel
                    .navigationController
                    ?.onPause()

                is ScreenEvent.Load -> viewModel
                    .navigationController
                    ?.onResume()
            }
        }
    }
}
