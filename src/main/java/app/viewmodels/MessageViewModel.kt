/*
 * Loads one chat's messages from ChatApi, 15 per page, into LiveData. Both load methods share the
 * page counter, which advances only on success, and each success replaces the list rather than
 * appending. Failures other than cancellation leave page, hasMore and the list unchanged.
 */
package app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import auth.session.SessionStorage
import feature.chat.api.ChatApi
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import ru.mivevik.feature.chat.domain.model.ChatMessage

class MessageViewModel(
    private val chatRepositoryRx: SessionStorage,
    private val messagesRepository: ChatApi
) : ViewModel() {

    /**
     * Next page to request; after two successful loads it is 2.
     */
    private var page = 0
    private val pageSize = 15
    var hasMore = true
    var chatId = ""
    /**
     * The first read starts the first load, so chatId must be set before then; if it is blank,
     * that load is skipped.
     */
    val messages by lazy {
        MutableLiveData<ArrayList<ChatMessage>>().also {
            loadMessages()
        }
    }

    fun loadMessages() {
        if (chatId.isBlank()) {
            return
        }
        viewModelScope.launch {
            val response =
                try {
                    Result.success(
                        messagesRepository.getMessages(
                            chatId = chatId,
                            page = page,
                            size = pageSize
                        )
                    )
                } catch (cancellationException: CancellationException) {
                    throw cancellationException
                } catch (exception: Exception) {
                    Result.failure(exception)
                }
            if (response.isSuccess) {
                // For hasMore, null data gives null == false and empty data gives true == false,
                // so only a non-empty page keeps it true.
                val value = response.getOrThrow()
                messages.value = ArrayList(value.data.orEmpty())
                page++
                hasMore = value.data?.isEmpty() == false
            }
            response.exceptionOrNull()?.let {
                nm0.a_2.a.d(it.localizedMessage)
            }
        }
    }

    /**
     * Same request and update as loadMessages, without the blank chatId check.
     */
    fun loadMessagesAfter() {
        viewModelScope.launch {
            val response =
                try {
                    Result.success(
                        messagesRepository.getMessages(
                            chatId = chatId,
                            page = page,
                            size = pageSize
                        )
                    )
                } catch (cancellationException: CancellationException) {
                    throw cancellationException
                } catch (exception: Exception) {
                    Result.failure(exception)
                }
            if (response.isSuccess) {
                val value = response.getOrThrow()
                messages.value = ArrayList(value.data.orEmpty())
                page++
                hasMore = value.data?.isEmpty() == false
            }
            response.exceptionOrNull()?.let {
                nm0.a_2.a.d(it.localizedMessage)
            }
        }
    }
}
