// Thin object under the used name: facebook-core's ExceptionAnalyzer.
package app.support

import com.facebook.internal.instrument.ExceptionAnalyzer

object Support {
    /** ExceptionAnalyzer's execute. */
    @JvmStatic
    fun analyzeException(e: Throwable) = ExceptionAnalyzer.execute(e)
}
