/*
 * Toggles one notification setting option at a time and publishes the resulting list. updateOption
 * flips isEnabled of the option at a position in the latest emitted list. It passes the new option
 * and list to SendUpdateRequestCoroutine, which reads and writes state, emits the resulting list
 * to stateFlow and sends failures to eventChannel.
 */
package app.notification.settings2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.notifications.UpdateRemoteNotificationSettingsImpl
import usecases.PreferenceWriter
import app.notifications.settings.NotificationSetting
import app.notifications.settings.NotificationSettingOption
import search.result.SearchResult

class NotificationSettingOptionsViewModel(
    val updateNotificationSettingUseCase: UpdateRemoteNotificationSettingsImpl,
    val notificationSettingsStorage: PreferenceWriter
) : ViewModel() {

    var state: NotificationSetting? = null
    /**
     * replay = 1 with DROP_OLDEST keeps only the latest list and means emit never suspends;
     * updateOption reads that list back from replayCache.
     */
    val stateFlow = MutableSharedFlow<List<NotificationSettingOption>>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val stateFlowReadOnly = stateFlow.asSharedFlow()
    val eventChannel = Channel<SearchResult>(Channel.BUFFERED)
    /**
     * consumeAsFlow allows a single collector, and collecting it a second time throws.
     */
    val eventFlow = eventChannel.consumeAsFlow()

    /** Runs updates one at a time, so each one starts from the list the previous one emitted. */
    private val updateMutex = Mutex()

    fun updateOption(position: Int) {
        viewModelScope.launch {
            updateMutex.withLock {
                // A list must have been emitted before the first call, and position must fall
                // inside it; an empty cache or an out-of-range position throws.
                val notificationSettingOptions: List<NotificationSettingOption> = stateFlow.replayCache[0]
                val chosenOption: NotificationSettingOption = notificationSettingOptions[position]

                val newOption = NotificationSettingOption(
                    id = chosenOption.id,
                    name = chosenOption.name,
                    type = chosenOption.type,
                    isAppMetricaOption = chosenOption.isAppMetricaOption,
                    isEnabled = !chosenOption.isEnabled
                )

                val updatedNotificationSettingOptions = notificationSettingOptions.toMutableList().apply {
                    set(position, newOption)
                }

                SendUpdateRequestCoroutine(this@NotificationSettingOptionsViewModel, newOption, updatedNotificationSettingOptions).invoke()
            }
        }
    }
}
