/*
 * While the activity is at least started, each NavigateToFragmentScreen event from the view model
 * is passed to router.navigateTo with its screen and true; other events are ignored.
 */
package app.main.flows

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.viewmodels.NavigateToFragmentScreen
import com.caltetix.android.MainActivity

class EventsProcessingCoroutine(private val activity: MainActivity) {
    suspend fun run() {
        activity.viewModel.events.flowWithLifecycle(activity.lifecycle, Lifecycle.State.STARTED).collect {
            if (it is NavigateToFragmentScreen) {
                activity.router.navigateTo(it.screen, true)
            }
        }
    }
}
