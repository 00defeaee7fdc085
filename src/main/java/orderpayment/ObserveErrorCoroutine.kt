/*
 * Shows an error alert with an OK button, handled by ErrorOkListener, each time the debounced
 * refresh flow emits; the value itself is ignored.
 */
package orderpayment

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.flow.collectLatest
import uz.uzum.app.R

internal suspend fun observeErrorCoroutine(fragment: OrderPaymentFragment) {
    fragment.viewModel.debouncedRefreshFlow.collectLatest {
        MaterialAlertDialogBuilder(fragment.requireContext())
            .setTitle(R.string.error_occured)
            .setMessage(fragment.getString(R.string.error_message))
            .setPositiveButton(fragment.getString(R.string.common_ok), ErrorOkListener())
            .show()
    }
}
