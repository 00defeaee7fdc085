/*
 * One tracked event with string properties and a string timestamp; counter defaults to one.
 */
package com.caltetix.android.data_classes

import java.util.HashMap

data class Event(
    val keCid: String,
    val sessionId: String,
    val counter: Int = 1,
    val timeZone: String,
    val timeStamp: String,
    val eventType: String,
    val eventProperties: HashMap<String, String>
)
