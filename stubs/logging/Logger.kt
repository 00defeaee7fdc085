/*
 * The app's logging facade (a library class under an obfuscated name): hands each message on to android.util.Log,
 * under the tag set by tag()/withTag()/tagged() or "App".
 */
package logging

import android.util.Log

object Logger {
    @Volatile
    private var currentTag = "App"

    fun tag(tag: String): Logger = apply { currentTag = tag }
    fun withTag(tag: String): Logger = tag(tag)
    fun tagged(tag: String): Logger = tag(tag)

    fun d(message: String, throwable: Throwable? = null) { Log.d(currentTag, message, throwable) }
    fun debug(message: String) { Log.d(currentTag, message) }
    fun info(message: String) { Log.i(currentTag, message) }
    fun warn(message: String) { Log.w(currentTag, message) }
    fun e(throwable: Throwable) { Log.e(currentTag, throwable.message, throwable) }
    fun e(message: String) { Log.e(currentTag, message) }
    fun error(throwable: Throwable, message: String? = null) { Log.e(currentTag, message ?: throwable.message, throwable) }
    fun error(message: String, throwable: Throwable? = null) { Log.e(currentTag, message, throwable) }
    fun log(message: String) { Log.i(currentTag, message) }
    fun log(throwable: Throwable, message: String) { Log.w(currentTag, message, throwable) }
    fun logError(throwable: Throwable, message: String) { Log.e(currentTag, message, throwable) }
    fun logError(message: String, throwable: Throwable, category: Any?) { Log.e(category?.toString() ?: currentTag, message, throwable) }
    fun logException(throwable: Throwable) { Log.e(currentTag, throwable.message, throwable) }
}
