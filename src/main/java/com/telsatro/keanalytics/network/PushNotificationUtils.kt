/*
 * Turns push notification data into a JSON string, passes it to a_2, and reports a push analytics
 * event carrying the title, body and raw JSON. The public map overload serialises the data and
 * delegates to the private string overload. The title and body come from the nested "d" object's
 * "e" and "g" keys when "d" exists, and from the top-level "title" and "body" otherwise. Any
 * exception while parsing still yields an event, with empty title and body, so every call reports
 * exactly one event.
 */
package com.telsatro.keanalytics.network

import com.telsatro.keanalytics.KEAnalytics
import com.telsatro.keanalytics.data_classes.Event
import com.telsatro.keanalytics.data_classes.EventTypes
import com.telsatro.keanalytics.data_classes.PushProperties
import nm0.a_2
import org.json.JSONObject

object PushNotificationUtils {
    private const val PUSH_TITLE: String = "title"
    private const val PUSH_BODY: String = "body"

    /**
     * "d" names a nested object inside the payload; "e" and "g" are read from inside it.
     */
    private const val APP_METRICA_DATA: String = "d"
    private const val APP_METRICA_TITLE: String = "e"
    private const val APP_METRICA_TEXT = "g"

    fun processBackendMessage(messageData: Map<String, String>, pushEventType: EventTypes): String {
        // Each map entry becomes a string-valued JSON property.
        val jsonStringToSend: String = JSONObject(messageData).toString()
        return processBackendMessage(jsonStringToSend, pushEventType)
    }

    /**
     * Returns its input unchanged after the a_2 calls and the analytics report, in that order.
     */
    private fun processBackendMessage(jsonStringToSend: String, pushEventType: EventTypes): String {
        a_2.n("data_value")
        a_2.l(jsonStringToSend)
        reportPushEventToAnalytics(jsonStringToSend, pushEventType)
        return jsonStringToSend
    }

    fun reportPushEventToAnalytics(jsonStringSendingData: String, pushEventType: EventTypes) {
        val event: Event = try {
            val jsonObjectSendingData = JSONObject(jsonStringSendingData)
            var title = ""
            var body = ""
            // When "d" exists the top-level keys are ignored, so {"d":{"e":"Hi"},"body":"x"} gives
            // title "Hi" and body "".
            if (jsonObjectSendingData.has(APP_METRICA_DATA)) {
                // getJSONObject throws if "d" is not an object, which sends control to the catch
                // with empty title and body.
                val appMetricaData = jsonObjectSendingData.getJSONObject(APP_METRICA_DATA)
                if (appMetricaData.has(APP_METRICA_TITLE)) {
                    // toString turns non-string values into text, so 5 becomes "5".
                    title = appMetricaData[APP_METRICA_TITLE].toString()
                }
                if (appMetricaData.has(APP_METRICA_TEXT)) {
                    body = appMetricaData[APP_METRICA_TEXT].toString()
                }
            } else {
                if (jsonObjectSendingData.has(PUSH_TITLE)) {
                    title = jsonObjectSendingData[PUSH_TITLE].toString()
                }
                if (jsonObjectSendingData.has(PUSH_BODY)) {
                    body = jsonObjectSendingData[PUSH_BODY].toString()
                }
            }
            KEAnalytics.createEvent(
                pushEventType,
                PushProperties(title, body, jsonStringSendingData)
            )
        } catch (jsonException: Exception) {
            KEAnalytics.createEvent(
                pushEventType,
                PushProperties("", "", jsonStringSendingData)
            )
        }
        // Reached from both branches, so one event is sent per call.
        KEAnalytics.reportEvents(listOf(event))
    }
}
