/*
 * Keeps the fragment's title view in step with the view model's title. While the view lifecycle is
 * at least CREATED, it collects the title flow and writes each value to the title text, null
 * included.
 */
package app.category.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collectLatest

internal class ObserveEventsCollector(
    private val fragment: CategoryTitledFragment
) {
    suspend operator fun invoke() {
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            TitleFlowCollector(fragment)()
        }
    }
    
    internal class TitleFlowCollector(
        private val fragment: CategoryTitledFragment
    ) {
        suspend operator fun invoke() {
            // title is a StateFlow, so each restart first writes the current title.
            fragment.categoryViewModel.title.collectLatest { title ->
                TitleTextSetter(fragment)(title)
            }
        }
        
        internal class TitleTextSetter(
            private val fragment: CategoryTitledFragment
        ) {
            operator fun invoke(title: String?) {
                fragment.binding.titleView.text = title
            }
        }
    }
}
