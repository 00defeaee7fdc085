/*
 * Collects the view model's reviews flow only while the fragment's view is resumed, and renders
 * each list through the feed service. A reload callback is wired into each render and launches a
 * block reload in the view model's scope.
 */
package mainpage

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import util.collectFlow

internal class ObserveCategoriesJob(private val fragment: MainPageFragment) {

    suspend fun run() {
        // repeatOnLifecycle suspends until the view is destroyed; it starts a fresh collection
        // each time the view reaches RESUMED and cancels it when the view leaves that state, so no
        // list is rendered to a paused screen.
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            CategoriesCollectJob(fragment).run()
        }
    }

    private class CategoriesCollectJob(private val fragment: MainPageFragment) {
        suspend fun run() {
            fragment.viewModel.reviewsFlow.collectFlow(CategoryListCollector(fragment))
        }
    }

    private class CategoryListCollector(private val fragment: MainPageFragment) :
        suspend (List<Any>) -> Unit {
        override suspend fun invoke(items: List<Any>) {
            fragment.feedService.value.render(items, setOnReloadClicked = CategoryClickHandler(fragment))
        }
        private class CategoryClickHandler(private val fragment: MainPageFragment) : (Boolean) -> Unit {
            override fun invoke(force: Boolean) {
                with(fragment.viewModel) {
                    // The reload runs in viewModelScope, so it outlives a drop below RESUMED; the
                    // force argument does not change what is launched.
                    viewModelScope.launch { reloadDrabeTiaBlock(this@with) }
                }
            }
        }
    }
}
