/*
 * Sends every logging overload through one private writer that picks a tag, builds the text and
 * hands it to android.util.Log.println. A tag set beforehand is held per thread and used up by the
 * next write, so a chain such as tag("X").e(err) labels exactly one message. The overloads differ
 * only in priority and in which of message and throwable they pass. The accessor properties all
 * return the object itself and hold no state of their own.
 */
package logging

import android.util.Log

/**
 * The app's log. A tag set by [tag] (or [tagged], [withTag]) holds for the next message on the same
 * thread only; messages without one go under [DEFAULT_TAG].
 */
object Logger {
    /**
     * Used for any message written while no tag is pending on the current thread.
     */
    const val DEFAULT_TAG = "App"

    /**
     * Kept per thread, so a tag set on one thread cannot label a message written on another; write
     * clears it after each use.
     */
    private val nextTag = ThreadLocal<String?>()

    /** The log itself, under the names the callers reach it by. */
    @JvmStatic
    val instance: Logger get() = this

    /**
     * Like instance, these aliases each return the same object, so the tag that is pending on this
     * thread still applies through any of them.
     */
    @JvmStatic
    val tree: Logger get() = this

    @JvmStatic
    val tagged: Logger get() = this

    @JvmStatic
    val default: Logger get() = this

    @JvmStatic
    val DEFAULT: Logger get() = this

    @JvmStatic
    fun tag(tag: String): Logger {
        // Replaces any tag already pending on this thread. If no message follows, the tag stays
        // pending until that thread's next write.
        nextTag.set(tag)
        return this
    }

    @JvmStatic
    fun tagged(tag: String): Logger = tag(tag)

    @JvmStatic
    fun withTag(tag: String): Logger = tag(tag)

    private fun write(priority: Int, message: String?, error: Throwable?) {
        val tag = nextTag.get() ?: DEFAULT_TAG
        // The tag is removed before the text is printed, so it covers this message only.
        nextTag.remove()
        // Example: the message "load failed" with an IOException gives "load failed", a newline,
        // then the stack trace. A null or empty message gives only the trace. With no error, the
        // message is used as it is, and a null message becomes an empty string.
        val text = when {
            error == null -> message.orEmpty()
            message.isNullOrEmpty() -> Log.getStackTraceString(error)
            else -> message + "\n" + Log.getStackTraceString(error)
        }
        Log.println(priority, tag, text)
    }

    @JvmStatic
    fun e(error: Throwable) = write(Log.ERROR, null, error)

    @JvmStatic
    fun e(message: String) = write(Log.ERROR, message, null)

    @JvmStatic
    fun error(error: Throwable) = write(Log.ERROR, null, error)

    @JvmStatic
    fun error(message: String) = write(Log.ERROR, message, null)

    @JvmStatic
    fun error(error: Throwable, message: String) = write(Log.ERROR, message, error)

    @JvmStatic
    fun error(message: String, error: Throwable?) = write(Log.ERROR, message, error)

    @JvmStatic
    fun logError(error: Throwable, message: String) = write(Log.ERROR, message, error)

    @JvmStatic
    fun errorWithMessage(error: Throwable, message: String) = write(Log.ERROR, message, error)

    @JvmStatic
    fun logException(error: Throwable) = write(Log.ERROR, null, error)

    /**
     * The category is turned into text by string interpolation, so a null category prints as
     * "null: " before the message.
     */
    fun logError(message: String, error: Throwable, category: Any?) = write(Log.ERROR, "$category: $message", error)

    @JvmStatic
    fun warn(message: String) = write(Log.WARN, message, null)

    fun warn(error: Throwable, message: String) = write(Log.WARN, message, error)

    @JvmStatic
    fun w(message: String) = write(Log.WARN, message, null)

    @JvmStatic
    fun info(message: String) = write(Log.INFO, message, null)

    /** Writes [message] followed by [args]. */
    @JvmStatic
    fun i(message: String, vararg args: Any?) =
        write(Log.INFO, if (args.isEmpty()) message else message + args.joinToString(" "), null)

    @JvmStatic
    fun d(message: String) = write(Log.DEBUG, message, null)

    @JvmStatic
    fun d(message: String, error: Throwable?) = write(Log.DEBUG, message, error)

    @JvmStatic
    fun debug(message: String) = write(Log.DEBUG, message, null)

    @JvmStatic
    fun debug(message: String, error: Throwable?) = write(Log.DEBUG, message, error)

    @JvmStatic
    fun log(message: String) = write(Log.DEBUG, message, null)

    /**
     * Unlike log(message), which writes at DEBUG, this overload writes at ERROR.
     */
    @JvmStatic
    fun log(error: Throwable, message: String) = write(Log.ERROR, message, error)
}
