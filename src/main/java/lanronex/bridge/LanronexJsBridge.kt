/*
 * Receives JSON messages from WebView JavaScript through postMessage, matches their requestType to
 * an EventType, and republishes each request as a LanronexInquire on the events flow. The outer
 * envelope is parsed on the calling thread. Emission and Moshi decoding of params run in a
 * coroutine launched on the supplied scope. Malformed envelopes are logged and dropped, and
 * unknown request types are ignored without logging.
 */
package lanronex.bridge

import analytics.enums.EventType
import android.webkit.JavascriptInterface
import app.browser.appLogger
import com.google.gson.JsonNull
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import uz.uzum.feature.lanronex.impl.data.model.LanronexInquire

class LanronexJsBridge(
    private val scope: CoroutineScope,
    private val moshi: Moshi
) {
    /**
     * With no replay, inquiries emitted before anyone collects are lost, and emit suspends the
     * launched coroutine until collectors receive the value.
     */
    private val mutableEvents = MutableSharedFlow<LanronexInquire>()
    val events = mutableEvents.asSharedFlow()

    /**
     * WebView calls this on a background thread, so the suspending emits are handed to scope
     * instead of running here.
     */
    @JavascriptInterface
    fun postMessage(data: String) {
        val logger = appLogger()
        logger.info("Post message -> $data")

        try {
            val json = JsonParser.parseString(data).asJsonObject

            // A missing requestType makes asString throw NullPointerException, and a non-object
            // payload makes asJsonObject throw IllegalStateException; both are caught at the end.
            val requestType = json["requestType"].asString
            // Absent or JSON-null params become a Kotlin null; otherwise the subtree is serialized
            // back to text for Moshi, so params {"x":1} becomes the string {"x":1}.
            val parameters = json["params"]?.takeUnless { it is JsonNull }
                ?.toString()


            val requestSourceType =
                EventType.values().firstOrNull { it.type == requestType } ?: return

            scope.launch {
                when (requestSourceType) {
                    EventType.Launch -> {
                        mutableEvents.emit(LanronexInquire.Reset)
                    }
                    EventType.Authorize -> {
                        mutableEvents.emit(LanronexInquire.Idle)
                    }
                    EventType.VideoIds -> {
                        parameters?.let {
                            try {
                                val inquire = moshi.adapter(LanronexInquire.VideoIds::class.java)
                                    .fromJson(parameters)

                                if (inquire != null) {
                                    mutableEvents.emit(inquire)
                                } else {
                                    appLogger().info("Couldn't parse $parameters")
                                }
                            } catch (e: JsonDataException) {
                                // The outer try cannot catch exceptions thrown after launch
                                // returns, so decoding failures have to be handled inside the
                                // coroutine.
                                appLogger().error(e)
                                appLogger().info("Couldn't parse $parameters")
                            }
                        } ?: run {
                            // VideoIds without params still emits an inquiry carrying null,
                            // whereas UserAction without params emits nothing.
                            mutableEvents.emit(LanronexInquire.VideoIds(null))
                            appLogger().debug("VideoIds inquire without data")
                        }
                    }
                    EventType.UserAction -> {
                        when {
                            parameters == null -> {
                                appLogger().debug("UserAction event without data")
                            }
                            else -> {
                                try {
                                    val inquire =
                                        moshi.adapter(LanronexInquire.UserAction::class.java)
                                            .fromJson(parameters)

                                    if (inquire != null) {
                                        mutableEvents.emit(inquire)
                                    } else {
                                        appLogger().info("Couldn't parse $parameters")
                                    }
                                } catch (e: JsonDataException) {
                                    appLogger().error(e)
                                    appLogger().info("Couldn't parse $parameters")
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: JsonSyntaxException) {
            appLogger().error(e)
        } catch (e: IllegalStateException) {
            appLogger().error(e)
        } catch (e: NullPointerException) {
            appLogger().error(e)
        }
    }

}
