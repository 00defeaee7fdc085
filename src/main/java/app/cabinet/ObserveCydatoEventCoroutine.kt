/*
 * Shows or hides the cydato limit text and its divider together. It collects only while the
 * fragment is resumed and skips null limits.
 */
package app.cabinet

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.filterNotNull

suspend fun observeCydatoEventCoroutine(cabinet: CabinetFragment) {
    cabinet.viewModel.cydatoLimitFlow.flowWithLifecycle(cabinet.lifecycle, Lifecycle.State.RESUMED).filterNotNull().collect {
        // Any status other than UNAVAILABLE counts as available.
        val available = it.limitStatus.name != "UNAVAILABLE"
        with(cabinet.binding) {
            cydatoLimitTextView.visibility = if (available) View.VISIBLE else View.GONE
            cydatoLimitDivider.visibility = if (!available) View.GONE else View.VISIBLE
        }
    }
}
