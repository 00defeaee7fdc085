/*
 * Declares chat endpoints as Retrofit suspend functions; Retrofit generates the implementation and
 * resolves each relative path against its base URL.
 */
package feature.chat.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import ru.mivevik.feature.chat.data.model.request.CreateChatRequest
import ru.mivevik.feature.chat.data.model.request.OutSendMessage
import ru.mivevik.feature.chat.data.model.response.ChatResponse
import ru.mivevik.feature.chat.data.model.response.MessageAmountResponse
import ru.mivevik.feature.chat.data.model.response.MessagesResponse
import ru.mivevik.feature.chat.data.model.response.SendMessageResponse

interface ChatApi {
    @POST("messages")
    suspend fun sendMessage(@Body command: OutSendMessage): SendMessageResponse

    @POST("chats")
    suspend fun createChat(@Body request: CreateChatRequest): ChatResponse

    /**
     * Sends no body and returns Unit, so only the call's success or failure reaches the caller.
     */
    @POST("{chatId}/attach")
    suspend fun attachFile(@Path("chatId") chatId: String)

    /**
     * Unlike the path-based calls, this one takes both ids as Int query parameters.
     */
    @GET("chats")
    suspend fun getChat(@Query("userId") userId: Int, @Query("chatId") chatId: Int): ChatResponse

    /**
     * Pages through messages; page and size go straight into the query string.
     */
    @GET("{chatId}/messages")
    suspend fun getMessages(@Path("chatId") chatId: String, @Query("page") page: Int, @Query("size") size: Int): MessagesResponse

    @POST("{chatId}/close")
    suspend fun closeChat(@Path("chatId") chatId: String, @Body request: String)

    /**
     * The milis string is sent unchanged as the since query parameter.
     */
    @GET("{chatId}/amount")
    suspend fun getMessageAmount(@Path("chatId") chatId: String, @Query("since") milis: String): MessageAmountResponse
}
