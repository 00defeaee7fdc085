/*
 * Loads notifications a page at a time from NotificationsApi and publishes progress and results
 * through the state LiveData. On creation it resets the stored last seen id to 0, starts a
 * separate amount fetch, and requests the first page. Each later loadNotifications call asks for
 * the next page. Failures of either request are swallowed. Coroutine cancellation is rethrown so
 * viewModelScope can still cancel the work.
 */
package app.notifications3

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.callbacks.BooleanCallback
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import notifications.api.NotificationsApi
import ru.mivevik.feature.notifications.domain.model.NotificationsResponsePayload

class NotificationsViewModel(
    private val preferences: SharedPreferences,
    private val shouldUseLastSeenId: BooleanCallback,
    val api: NotificationsApi
) : ViewModel() {

    val state = MutableLiveData<NotificationsState>()

    private var notifications: List<NotificationsResponsePayload>? = ArrayList()
    /**
     * pageSize and pageIndex go to getNotifications unchanged, and pageIndex starts at 0.
     */
    private val pageSize = 10
    internal var pageIndex = 0
    private var lastSeenId = 0
    var amount = ""
        private set

    init {
        // Because this writes 0, the first load reads 0 unless something else writes last_seen_id
        // first.
        preferences.edit().putInt("last_seen_id", 0).apply()
        viewModelScope.launch {
            try {
                // amount stays the empty string until this call succeeds. It also stays empty if
                // the payload or its amount is null, or if the call throws.
                api.getAmount().payload?.amount?.let { amount = it }
            } catch (c: CancellationException) {
                throw c
            } catch (e: Exception) {
                // ignore
            }
        }
        loadNotifications()
    }

    fun loadNotifications() {
        // Setting value directly requires the caller to be on the main thread.
        state.value = NotificationsState.Loading(true)

        viewModelScope.launch {
            lastSeenId = preferences.getInt("last_seen_id", 0)
            val res = try {
                // When shouldUseLastSeenId returns false, null is sent instead of the stored id.
                val id = if (shouldUseLastSeenId.invoke()) lastSeenId else null
                api.getNotifications(id, pageIndex, pageSize)
            } catch (c: CancellationException) {
                throw c
            } catch (e: Exception) {
                // pageIndex is not advanced on failure, so the next call retries the same page.
                state.value = NotificationsState.Loading(false)
                return@launch
            }
            // A null response still advances pageIndex, for example from 0 to 1, and is published
            // as an empty list.
            pageIndex++
            notifications = res
            state.value = NotificationsState.Notifications(res.orEmpty())
        }
    }
}
