/*
 * Binds each empty-state value from the view model to the empty favorites view and makes the view
 * visible. The view's button action is chosen by that state. The collection runs until its
 * coroutine is cancelled.
 */
package favorites

import analytics.checkout.WidgetName
import android.view.View
import com.telsatro.keanalytics.data_classes.PageType
import com.caltetix.android.MainActivity
import app.emptystate.EmptyState
import app.fragments.Screens

class EmptyScreenTypeCoroutine(private val fragment: FavoritesFragment) {
    suspend fun run(): Nothing = with(fragment) {
        viewModel.favorites.collect { emptyState ->
            binding.emptyFavoritesView.setEmptyScreen(emptyState) {
                // Only the authorized state leads to the home screen. Every other state opens the
                // sign-in screen. The button click is logged before navigating.
                when (emptyState) {
                    EmptyState.FAVORITES_AUTHORIZED -> {
                        // The click is logged under the favorites page. The cast to MainActivity
                        // means navigation does nothing when another activity hosts the fragment.
                        viewModel.impressionChecker.throttler.trackButtonClick(
                            PageType.FAVORITES,
                            WidgetName.REDIRECT_TO_MAIN
                        )
                        (activity as? MainActivity)?.openHomeScreen()
                    }
                    else -> {
                        viewModel.impressionChecker.throttler.trackButtonClick(
                            PageType.FAVORITES,
                            WidgetName.REDIRECT_TO_AUTH
                        )
                        (activity as? MainActivity)?.router?.navigateTo(
                            Screens.notSignedScreen(),
                            true
                        )
                    }
                }
            }
            // The processing collector also writes this visibility when it hides the view for a
            // loaded list. Whichever collector writes last decides whether the empty view shows.
            binding.emptyFavoritesView.visibility = View.VISIBLE
        }
    }
}
