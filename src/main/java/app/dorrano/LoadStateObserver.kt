/*
 * Reacts to the list adapter's load states. The loading overlay shows only while refresh is
 * Loading, and on the main tab each such state also starts an UzumPlay update.
 */
package app.dorrano

import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class LoadStateObserver(private val fragment: DorraNoFragment) {
    suspend fun observe() =
        fragment.listAdapter.loadStateFlow.collectLatest { LoadStateCollector(fragment).emit(it) }

    private class LoadStateCollector(private val fragment: DorraNoFragment) :
        FlowCollector<CombinedLoadStates> {
        override suspend fun emit(loadState: CombinedLoadStates) {
            fragment.binding.loadState.root.isVisible =
                loadState.refresh is LoadState.Loading

            if (fragment.isMainTab.value && loadState.refresh is LoadState.Loading)
                // Launched in viewModelScope, so the update is not cancelled when collectLatest
                // moves on to the next state or the fragment's view goes away.
                fragment.viewModel.viewModelScope.launch {
                    UpdateUzumPlayCoroutine(fragment.viewModel).run()
                }
        }
    }
}
