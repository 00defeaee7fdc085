package performance

import com.google.firebase.perf.metrics.Trace

/**
 * Performance traces by name. newTrace, createTrace and create leave the trace for the caller to start;
 * startTrace and start hand it back already started.
 */
object PerformanceTracer {
    @JvmStatic
    fun newTrace(name: String): Trace = Trace(name)

    @JvmStatic
    fun createTrace(name: String): Trace = newTrace(name)

    @JvmStatic
    fun create(name: String): Trace = newTrace(name)

    @JvmStatic
    fun startTrace(name: String): Trace = newTrace(name).apply { start() }

    @JvmStatic
    fun start(name: String): Trace = startTrace(name)
}
