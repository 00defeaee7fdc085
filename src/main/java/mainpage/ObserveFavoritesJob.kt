/*
 * Shows or hides the favorites view to match each Boolean from the view model's blocks flow: true
 * makes it visible, and false sets it GONE so it takes no space.
 */
package mainpage

import androidx.core.view.isVisible
import util.collectFlow

internal class ObserveFavoritesJob(private val fragment: MainPageFragment) {

    suspend fun run() {
        fragment.viewModel.blocksFlow.collectFlow(FavoritesVisibilityCollector(fragment))
    }

    private class FavoritesVisibilityCollector(private val fragment: MainPageFragment) :
        suspend (Boolean) -> Unit {
        override suspend fun invoke(hasFavorites: Boolean) {
            fragment.binding.favorites.isVisible = hasFavorites
        }
    }
}
