/*
 * Drives NotificationSettingOptionsViewModel through toggle, which builds a gateway whose
 * saveSetting either succeeds or answers HTTP 500. toggle records every key and value the view
 * model writes, seeds the state, and flips the first option. The order matters. The open setting
 * and the option list must be in place before updateOption(0), and the main looper is idled after
 * it so the launched work completes before the assertions.
 */
package app.notification.settings2

import android.os.Looper
import app.notifications.UpdateRemoteNotificationSettingsImpl
import app.notifications.settings.NotificationSetting
import app.notifications.settings.NotificationSettingOption
import java.io.Serializable
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import notifications.gateway.NotificationGateway
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Response
import search.result.SearchResult

/** Switching a notification option: kept when the server saves it, reverted when it refuses, an error when no setting is open. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NotificationSettingOptionsViewModelTest {
    /**
     * The option starts disabled, so a kept toggle shows as isEnabled true.
     */
    private val option = NotificationSettingOption(7, "Promotions", "push_promo", isAppMetricaOption = true, isEnabled = false)

    private fun toggle(serverSaves: Boolean, settingOpen: Boolean = true): Pair<NotificationSettingOptionsViewModel, MutableList<Pair<String, Boolean>>> {
        val gateway = object : NotificationGateway {
            override suspend fun get(): Serializable = ArrayList<Any>()
            // A 500 with an empty body is the refusal. Response.success(null) fits the Void? body
            // type.
            override suspend fun saveSetting(setting: NotificationSettingOption): Response<Void?> =
                if (serverSaves) Response.success(null) else Response.error(500, "".toResponseBody())
        }
        val written = mutableListOf<Pair<String, Boolean>>()
        // The lambda receives each local write. In the save case that is push_promo to true; in
        // the refusal case nothing is written.
        val viewModel = NotificationSettingOptionsViewModel(UpdateRemoteNotificationSettingsImpl(gateway)) { key, value -> written += key to value }
        // Leaving state unset is how the no-open-setting case is produced.
        if (settingOpen) viewModel.state = NotificationSetting("push", "Push", true, listOf(option), 1)
        // tryEmit places the list in the replay cache that the assertions read.
        viewModel.stateFlow.tryEmit(listOf(option))
        viewModel.updateOption(0)
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel to written
    }

    @Test
    fun optionIsKeptOnlyWhenTheServerSavesIt() {
        val (saved, written) = toggle(serverSaves = true)
        // single().single() requires exactly one held emission containing exactly one option.
        assertEquals(true, saved.stateFlow.replayCache.single().single().isEnabled)
        assertEquals(listOf("push_promo" to true), written)

        val (refused, notWritten) = toggle(serverSaves = false)
        // After the 500 the option is back to false, and nothing was written locally.
        assertEquals(false, refused.stateFlow.replayCache.single().single().isEnabled)
        assertEquals(emptyList<Pair<String, Boolean>>(), notWritten)
    }

    @Test
    fun noOpenSettingGivesAnErrorEvent() {
        val (viewModel, _) = toggle(serverSaves = true, settingOpen = false)
        // runBlocking waits for the first event, which was emitted during updateOption while state
        // was never set.
        assertEquals(SearchResult.Failed, runBlocking { viewModel.eventFlow.first() })
    }
}
