// Stand-in for Google Analytics for Firebase, which no registry here serves: records the events and user
// data the app logs, locally, and sends nothing.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle

class FirebaseAnalytics private constructor() {
    val events = mutableListOf<Pair<String, Bundle?>>()
    val userProperties = linkedMapOf<String, String?>()
    var userId: String? = null
        private set

    fun logEvent(name: String, params: Bundle?) { events += name to params }

    fun setUserProperty(name: String, value: String?) { userProperties[name] = value }

    fun setUserId(id: String?) { userId = id }

    companion object {
        private val instance = FirebaseAnalytics()

        @JvmStatic fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
