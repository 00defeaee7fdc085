/*
 * Loads notification settings from an ItemsSource, arranges them into one flat list with dividers
 * between design blocks, and exposes the list and any failures as two flows. Loading starts in
 * init and runs again whenever fetchNotificationSettings is called. Each call runs in
 * viewModelScope and either emits the built list or sends a SearchResult for the exception.
 */
package notification.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.notifications.settings.NotificationSetting
import app.notifications.settings.SettingsDivider
import app.util.result.ErrorResultMapper
import usecases.ItemsSource
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import search.result.SearchResult

/**
 * ViewModel for loading and providing notification settings.
 */
class NotificationSettingsViewModel(
    private val repository: ItemsSource
) : ViewModel() {
    /**
     * With replay = 1 a new collector receives the latest list at once, and DROP_OLDEST keeps emit
     * from suspending by discarding older lists.
     */
    private val settingsUpdates = MutableSharedFlow<List<Any>>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val settingsFlow = settingsUpdates.asSharedFlow()

    /**
     * The buffered channel holds errors until a collector reads them, and each error is consumed
     * once.
     */
    private val errorChannel = Channel<SearchResult>(Channel.BUFFERED)
    val errors = errorChannel.receiveAsFlow()

    init {
        fetchNotificationSettings()
    }

    /**
     * Groups the settings by design block number and adds dividers
     * between different blocks.
     *
     * Series of [NotificationSetting] 'Items', separated by dividers.
     *
     * @param items list of notification settings
     */
    private fun buildItems(items: List<NotificationSetting>): ArrayList<Any> {
        // groupBy keeps keys in the order they first appear; for example, blocks [1, 1, 2] give
        // [s1, s2, divider, s3].
        val settingsByBlock = items.groupBy { it.designBlockNumber }
        // The highest block number counts as last. With empty input there are no groups, so the
        // fallback 1 is never compared.
        val lastBlockNumber = settingsByBlock.keys.maxOrNull() ?: 1

        return ArrayList<Any>().apply {
            settingsByBlock.forEach { (blockNumber, groupedSettings) ->
                addAll(groupedSettings)
                if (blockNumber != lastBlockNumber) {
                    add(SettingsDivider())
                }
            }
        }
    }

    fun fetchNotificationSettings() {
        viewModelScope.launch {
            try {
                val notificationSettings = repository.loadItems()

                val items = buildItems(notificationSettings)

                settingsUpdates.emit(items)
            } catch (error: Exception) {
                errorChannel.send(
                    ErrorResultMapper.toResult(
                        error,
                        tag = "NOTIFICATION_SETTING_VM",
                        errorMessage = "fail to get notification settings"
                    )
                )
            }
        }
    }
}
