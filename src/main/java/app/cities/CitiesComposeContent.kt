/*
 * Hosts the city picker UI. One launched effect collects the view model's one-off events:
 * ShowError shows a toast, and NavigateUp stores the chosen city as a fragment result and then
 * goes back. The render block reads the current state and the saved city id.
 */
package app.cities

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.core.os.bundleOf
import androidx.compose.ui.platform.ComposeView
import android.widget.Toast
import app.ui.compose.setContent
import app.util2.CoreUtils
import citysearch.NavigationEvent
import uz.uzum.app.R

/**
 * Compose content of [CitiesFragment]: collects the view model's events
 * and shows [CitiesScreen].
 */
class CitiesComposeContent(
    private val view: ComposeView,
    private val fragment: CitiesFragment,
) {
    @Composable
    operator fun invoke() {
        // collect one-off events from the view model
        LaunchedEffect("signInEvents") {
            // The effect key is a constant, so collection starts once and is not restarted on
            // recomposition.
            fragment.viewModel.value.effects.collect { event ->
                when (event) {
                    is NavigationEvent.ShowError -> view.context?.let { ctx ->
                        Toast.makeText(ctx, event.messageId, Toast.LENGTH_SHORT).show()
                    }
                    is NavigationEvent.NavigateUp -> {
                        // A blank name, as sent when no city was ever saved, falls back to the
                        // default city string.
                        val city = if (event.chosenCity.isBlank()) {
                            fragment.getString(R.string.default_city)
                        } else {
                            event.chosenCity
                        }
                        CoreUtils.saveFragmentResult(
                            bundleOf("arg_chosen_city" to city),
                            fragment,
                            "key_chosen_city"
                        )
                        // Back is dispatched only after the result is saved, so the previous
                        // screen can read it on return.
                        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                    }
                }
            }
        }

        // screen content
        setContent {
            val viewModel = fragment.viewModel.value
            CitiesScreen(
                state = viewModel.state.collectAsState().value,
                onAction = viewModel::onAction,
                selectedCityId = fragment.loggerSource.value.preferences().getInt("city_id", 1)
            )
        }
    }
}
