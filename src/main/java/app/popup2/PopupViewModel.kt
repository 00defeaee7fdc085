/*
 * Loads a popup each time collection starts. Collecting popup() launches a two-step fetch: first
 * the popup id for the install, then the popup itself. The result is emitted into a shared flow
 * that reaches every active collector.
 */
package app.popup2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import popups.PopupRepository
import logging.Logger
import java.io.EOFException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import ru.mivevik.data.models.popup.PopupModel

class PopupViewModel(
    private val api: PopupRepository
) : ViewModel() {

    val popupFlow = MutableSharedFlow<PopupModel>()

    fun popup(installId: String): Flow<PopupModel> = popupFlow.onStart {
        show(installId)
    }

    private fun show(installId: String) {
        viewModelScope.launch {
            try {
                val info = api.fetchPopupId(installId)
                val popup = api.fetchPopup(installId, info.popupId)
                popupFlow.emit(popup)
            } catch (t: Exception) {
                // An EOFException ends the attempt silently. Any other failure is logged with the
                // installId, and nothing is emitted.
                if (t is EOFException) return@launch
                Logger.e(Exception("Failed to load popup with [installId: $installId]", t))
            }
        }
    }
}
