// Stand-in for Firebase Crashlytics, which no registry here serves: records what the app reports, locally,
// and sends nothing.
package com.google.firebase.crashlytics

class FirebaseCrashlytics private constructor() {
    val recorded = mutableListOf<Throwable>()
    val logs = mutableListOf<String>()
    val keys = linkedMapOf<String, String>()
    var userId: String? = null
        private set

    fun recordException(throwable: Throwable) { recorded += throwable }

    fun log(message: String) { logs += message }

    fun setCustomKey(key: String, value: String) { keys[key] = value }

    fun setUserId(id: String) { userId = id }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic fun getInstance(): FirebaseCrashlytics = instance
    }
}
