package feature.chat.api

import retrofit2.http.Body
import ru.mivevik.feature.chat.data.model.request.CreateChatRequest
import ru.mivevik.feature.chat.data.model.request.OutSendMessage
import ru.mivevik.feature.chat.data.model.response.ChatResponse
import ru.mivevik.feature.chat.data.model.response.MessageAmountResponse
import ru.mivevik.feature.chat.data.model.response.MessagesResponse
import ru.mivevik.feature.chat.data.model.response.SendMessageResponse

/**
 * Every call suspends, so callers must run inside a coroutine.
 */
internal interface ChatApi {
    /**
     * Retrofit sends command as the request body.
     */
    suspend fun sendMessage(@Body command: OutSendMessage): SendMessageResponse

    suspend fun createChat(request: CreateChatRequest): ChatResponse

    suspend fun attachFile(chatId: String)

    /**
     * Unlike the other calls, this one takes chatId as an Int.
     */
    suspend fun getChat(userId: Int, chatId: Int): ChatResponse

    suspend fun getMessages(chatId: String, page: Int, size: Int): MessagesResponse

    suspend fun closeChat(chatId: String, request: String)

    suspend fun getMessageAmount(chatId: String, milis: String): MessageAmountResponse
}
