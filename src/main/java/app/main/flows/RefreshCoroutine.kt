/*
 * On each eventFlow emission while the activity is resumed, reloads the main page if it is the
 * fragment in the container; any other fragment leaves the event unhandled.
 */
package app.main.flows

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.caltetix.android.MainActivity
import mainpage.MainPageFragment
import uz.uzum.app.R

class RefreshCoroutine(private val activity: MainActivity) {
    suspend fun run() {
        activity.viewModel.eventFlow.flowWithLifecycle(activity.lifecycle, Lifecycle.State.RESUMED).collect {
            // Looked up on every event, so the reload follows whichever fragment is showing at
            // that moment.
            val currentFragment = activity.supportFragmentManager.findFragmentById(R.id.container)
            if (currentFragment is MainPageFragment) {
                val viewModel = currentFragment.viewModel
                // Set before loadData() so the loading state is already on when the load
                // starts.
                viewModel.isLoading.value = true
                viewModel.loadData()
            }
        }
    }
}
