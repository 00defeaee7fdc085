/*
 * Checks that a reply typed into a chat notification's reply field is sent through the
 * Koin-registered ChatApi and can then be read back as the chat's messages. The test starts
 * BackendStub and builds a Retrofit ChatApi at the stub's chat path. It registers that API in Koin
 * and fires MessageReplyReceiver with an intent carrying a RemoteInput result. It then polls fresh
 * MessageViewModel instances, idling the main looper, until a message list appears, and compares
 * the message texts. Koin and the stub are stopped after each test.
 */
package com.caltetix.android.broadcast_receivers

import android.app.RemoteInput
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import app.viewmodels.MessageViewModel
import auth.session.SessionStorage
import backend.stub.BackendStub
import com.squareup.moshi.Moshi
import feature.chat.api.ChatApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** Chat: a reply typed into a chat push goes to the back-end stand-in and the chat's messages show it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MessageReplyReceiverTest {
    /**
     * Started when the test class is constructed, so it runs before any test method; stop() stops
     * it again.
     */
    private val base = BackendStub.start(0)
    private val chatApi = Retrofit.Builder().baseUrl(base + "api/chat/v1/")
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(nn.GeneratedJsonAdapterFactory()).addLast(com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory()).build()))
        .build().create(ChatApi::class.java)

    @After
    fun stop() {
        stopKoin()
        BackendStub.stop()
    }

    @Test
    fun replyIsSentAndReadBack() {
        // Registers the same ChatApi the view model below uses, so the send and the later reads go
        // to one stub.
        startKoin { modules(module { single { chatApi } }) }
        val intent = Intent().putExtra("notificationId", 7L).putExtra("chatId", "support-0")
        // addResultsToIntent stores the typed text under key_text_reply in the form
        // RemoteInput.getResultsFromIntent reads, as a real inline reply would.
        RemoteInput.addResultsToIntent(arrayOf(RemoteInput.Builder("key_text_reply").build()), intent,
            Bundle().apply { putCharSequence("key_text_reply", "Where is my order?") })
        MessageReplyReceiver().onReceive(RuntimeEnvironment.getApplication(), intent)

        val sessions = object : SessionStorage {
            override fun getAccessToken() = ""
            override fun getRefreshToken() = ""
            override fun saveTokens(accessToken: String, refreshToken: String) {}
            override fun clearSession() {}
            override fun getUserName(): String = ""
            override fun getUserId(): Long = 0L
        }
        // The receiver sends on the main thread; each try reads the chat's first page afresh.
        var texts: List<String> = emptyList()
        // Up to 20 fresh view models, each polled up to 50 times at 10 ms, about 10 s in all. The
        // inner loop stops once any list arrives, even an empty one. Only a non-empty result ends
        // the outer loop.
        for (attempt in 1..20) {
            val viewModel = MessageViewModel(sessions, chatApi).apply { chatId = "support-0" }
            for (i in 1..50) {
                // Runs the tasks queued on Robolectric's paused main looper, so results posted
                // there are delivered.
                shadowOf(Looper.getMainLooper()).idle()
                // A message can hold several content parts; their data strings are flattened into
                // one list, in order.
                viewModel.messages.value?.let { list -> texts = list.flatMap { m -> m.content.map { it.data } } }
                if (viewModel.messages.value != null) break
                Thread.sleep(10)
            }
            if (texts.isNotEmpty()) break
        }
        assertEquals(listOf("Where is my order?"), texts)
    }
}
