/*
 * Shows the birthday row and its divider only while placeholderState is non-null, collecting only
 * while the fragment is resumed. A present value also wires a click dispatcher and sets the label.
 */
package app.cabinet

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.cards.ClickDispatcher2
import uz.uzum.app.R
import util.collectFlow

suspend fun observeUzumBirthdayCoroutine(cabinet: CabinetFragment) {
    cabinet.viewModel.placeholderState.flowWithLifecycle(cabinet.lifecycle, Lifecycle.State.RESUMED).collectFlow { present ->
        cabinet.binding.uzumBirthdayContainer.visibility = if (present != null) View.VISIBLE else View.GONE
        cabinet.binding.uzumBirthdayDivider.visibility = if (present == null) View.GONE else View.VISIBLE
        // For null, the row stays hidden, and its click listener and text are left unchanged.
        if (present == null) return@collectFlow
        // Each non-null value installs a fresh listener that carries that value.
        cabinet.binding.uzumBirthdayContainer.setOnClickListener(
            ClickDispatcher2(
                cabinet,
                1,
                present
            )
        )
        cabinet.binding.uzumBirthdayTextView.text = cabinet.getString(R.string.cabinet_uzum_birthday)
    }
}
