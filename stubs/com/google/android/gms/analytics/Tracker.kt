// Stand-in for Google Analytics' Tracker (see GoogleAnalytics.kt): holds the fields later hits carry and the
// hits it was given; nothing leaves the app.
package com.google.android.gms.analytics

class Tracker {
    private val fields = HashMap<String, String?>()
    private val hits = ArrayList<Map<String, String>>()

    fun set(key: String, value: String?) {
        fields[key] = value
    }

    /** Takes [params] with the tracker's fields under them, as one hit. */
    fun send(params: Map<String, String>) {
        val hit = HashMap<String, String>()
        fields.forEach { (key, value) -> if (value != null) hit[key] = value }
        hit.putAll(params)
        hits.add(hit)
    }
}
