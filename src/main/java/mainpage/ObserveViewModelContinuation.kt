/*
 * Mirrors the view model's isLoading flow onto the swipe-refresh spinner. Collection runs only
 * while the fragment's view lifecycle is at least RESUMED and restarts each time it returns there,
 * and observeViewModel suspends until that lifecycle is destroyed.
 */
package mainpage

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.FlowCollector

object ObserveViewModelContinuation {
    private class RefreshingCollector(val fragment: MainPageFragment) :
        FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            fragment.binding.swipeRefresh.isRefreshing = value
        }
    }

    suspend fun observeViewModel(fragment: MainPageFragment) {
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(
            Lifecycle.State.RESUMED,
        ) {
            val vm = fragment.viewModel
            vm.isLoading.collect(RefreshingCollector(fragment))
        }
    }
}
