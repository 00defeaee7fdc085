/*
 * Loads one chat when created, using the chat id, type, account id and shop id from
 * SavedStateHandle, and publishes Loading, DataLoaded or Error through state. The loaded chat's id
 * is written back under chat_id, which reportChatPageView later reads to send a page-view
 * analytics event.
 */
package chat

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import chat.data.ChatRepository
import chat.ChatType
import chat.model.ChatDetails
import com.telsatro.keanalytics.KEAnalytics
import com.telsatro.keanalytics.data_classes.EventTypes
import com.telsatro.keanalytics.data_classes.PageType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.auth.bridge.ProductNavigator

internal class ChatViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val repository: ChatRepository,
    private val scope: ProductNavigator,
) : ViewModel() {

    /**
     * ChatType.valueOf throws IllegalArgumentException for an unknown name, which fails
     * construction; a missing value gives null.
     */
    private val chatType = savedStateHandle.get<String>("chat_type")?.let { ChatType.valueOf(it) }
    private val accountId = savedStateHandle.get<Long>("account_id")
    private val shopId = savedStateHandle.get<Long>("shop_id")

    val state = MutableStateFlow<ChatState>(ChatState.Loading)

    sealed class ChatState {
        object Loading : ChatState()
        data class DataLoaded(val details: ChatDetails) : ChatState()
        object Error : ChatState()
    }

    init {
        viewModelScope.launch {
            state.value = ChatState.Loading
            try {
                // A null result leaves state at Loading.
                repository.getChat(
                    chatId = savedStateHandle.get<String>("chat_id"),
                    chatType = chatType,
                    accountId = accountId,
                    shopId = shopId,
                )?.let { details ->
                    savedStateHandle["chat_id"] = details.id
                    state.value = ChatState.DataLoaded(details)
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that clearing the ViewModel is not shown as Error.
                throw e
            } catch (e: Exception) {
                state.value = ChatState.Error
            }
        }
    }

    /**
     * Отправляет событие просмотра страницы чата, если chat_id — число.
     */
    fun reportChatPageView(pageKey: String) {
        // After a successful load this is the loaded chat's id; before that it is the original
        // argument.
        val chatId = savedStateHandle.get<String>("chat_id")?.toLongOrNull() ?: return
        val eventProperties = KEAnalytics.createPageViewEventProperties(PageType.CHAT, chatId, pageKey)
        val viewEvent = KEAnalytics.createEvent(EventTypes.PAGE_VIEW, eventProperties)
        KEAnalytics.reportEvents(listOf(viewEvent))
    }
}
