// Stand-in for Firebase Performance Monitoring, which no registry here serves: a trace measures its time,
// attributes and metrics locally; nothing is sent.
package com.google.firebase.perf.metrics

import android.os.SystemClock

class Trace(val name: String) {
    private val attributes = linkedMapOf<String, String>()
    private val metrics = linkedMapOf<String, Long>()
    var startTime = -1L
        private set
    var durationMs = -1L
        private set

    fun start() { startTime = SystemClock.elapsedRealtime() }

    fun stop() { if (startTime >= 0 && durationMs < 0) durationMs = SystemClock.elapsedRealtime() - startTime }

    fun putAttribute(key: String, value: String) { attributes[key] = value }

    fun getAttribute(key: String): String? = attributes[key]

    fun removeAttribute(key: String) { attributes.remove(key) }

    fun putMetric(name: String, value: Long) { metrics[name] = value }

    fun incrementMetric(name: String, by: Long) { metrics[name] = (metrics[name] ?: 0L) + by }

    fun getLongMetric(name: String): Long = metrics[name] ?: 0L
}
