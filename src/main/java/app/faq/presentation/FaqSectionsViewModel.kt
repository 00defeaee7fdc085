/*
 * Loads FAQ sections for the list screen and exposes the result as a read-only state flow. Loading
 * starts in init and runs again on retry. Each run first publishes Loading, then Success with the
 * sections or an Error carrying an error view state.
 */
package app.faq.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.navigation3.AppRouter
import app.ui.components2.ErrorViewState
import faq.data.FaqInteractor
import java.io.IOException
import kotlinx.coroutines.launch
import kotlinx.coroutines.q0_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

internal class FaqSectionsViewModel(
    private val repository: FaqInteractor,
    val router: AppRouter,
    val scopeId: String
) : ViewModel() {

    private val stateFlow = MutableStateFlow<LoadState>(LoadState.Loading)
    val state = stateFlow.asStateFlow()

    /**
     * Loading runs when the view model is created, and again on each retry.
     */
    init {
        load()
    }

    /** Loads the sections again, as the error view's retry asks. */
    fun retry() = load()

    private fun load() {
        viewModelScope.launch {
            stateFlow.value = LoadState.Loading
            try {
                // The repository call runs on the q0_2.b context, and the state is assigned once
                // it returns.
                stateFlow.value = withContext(q0_2.b) { repository.getFaqSections() }
                    .let { LoadState.Success(it) }
            } catch (e: Exception) {
                // An IOException maps to the no-internet view, and any other exception maps to the
                // server error view.
                stateFlow.value = if (e is IOException) {
                    LoadState.Error(ErrorViewState.NoInternetState())
                } else {
                    LoadState.Error(ErrorViewState.ServerErrorState())
                }
            }
        }
    }


}
