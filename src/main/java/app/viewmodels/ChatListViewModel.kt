/*
 * Loads chats from the chat API into LiveData, 15 per page. Reading chats for the first time
 * creates the LiveData and starts the first load, and loadChatsAfter fetches the next page. Both
 * loads share page, isLoading and hasMore. Page advances only after data arrives, hasMore turns
 * false on an empty page, and isLoading is cleared when each request ends, even after a failure.
 */
package app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import logging.Logger
import auth.session.SessionStorage
import feature.chat.api.ChatApi
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import ru.mivevik.feature.chat.domain.model.Chat

class ChatListViewModel(internal val chatRepository: SessionStorage,
    private val chatApi: ChatApi) : ViewModel(){

    private var page = 0
    internal var isLoading = false
    internal var hasMore = true
    /**
     * The first load runs inside the lazy initializer. It sets isLoading while holding the view
     * model's lock before the request starts.
     */
    private val chatsLiveData by lazy {

        MutableLiveData<ArrayList<Chat>>().apply {
            synchronized(this@ChatListViewModel) {
                isLoading = true
                loadChats()
            }
        }
    }
    val chats: MutableLiveData<ArrayList<Chat>>
        get() = chatsLiveData
    private val pageSize = 15
    private fun loadChats() {
        viewModelScope.launch {
            val response = try {
                chatApi.getChat(page, pageSize)
            } catch(e:Exception) {
                // Cancellation is rethrown so the scope can stop the coroutine. Other errors
                // become a null response, which leaves page unchanged so the same page can be
                // retried.
                if (e is CancellationException) throw e
                Logger.d("Error loading chats, response: "+e.localizedMessage)
                null
            }
            response?.data?.also {
                // Each page replaces the list value instead of being appended to it.
                chats.value = ArrayList(it)
                page++
                // Check if there are more chats to load
                hasMore = it.isNotEmpty()
            }
            isLoading = false
        }


    }

    fun loadChatsAfter() {
        viewModelScope.launch {
            val response = try {
                chatApi.getChat(page, pageSize)
            } catch(e:Exception) {
                if (e is CancellationException) throw e
                null
            }
            response?.data?.also {
                chats.value = ArrayList(it)
                page++
                // Check if there are more chats to load
                hasMore = it.isNotEmpty()
            }
            isLoading = false
        }

    }
}
