/*
 * Calls updateDratanexBadge with every location state emitted while the activity is at least
 * resumed; collection stops below that state and restarts on return.
 */
package app.main.flows

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.caltetix.android.MainActivity
import kotlinx.coroutines.flow.collectLatest

class DratanexBadgeCoroutine(private val activity: MainActivity) {
    suspend fun run() {
        activity.viewModel.locationState.flowWithLifecycle(activity.lifecycle, Lifecycle.State.RESUMED).collectLatest {
            activity.updateDratanexBadge(it)
        }
    }
}
