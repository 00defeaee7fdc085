package media.listener

import logging.Logger

/**
 * Logs a failure with its message. The third argument names where it goes: a tag string, or a
 * logger, whose messages go under the default tag.
 */
object LogUtils {
    @JvmStatic
    fun logError(message: String, error: Throwable, target: Any?) {
        if (target is String) Logger.tag(target)
        Logger.error(message, error)
    }

    @JvmStatic
    fun error(message: String, error: Throwable, target: Any?) = logError(message, error, target)

    @JvmStatic
    fun log(message: String, error: Throwable, target: Any?) = logError(message, error, target)
}
