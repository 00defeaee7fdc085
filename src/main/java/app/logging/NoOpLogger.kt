/*
 * Logger at level NONE, so isEnabled holds only for NONE, and log discards every message.
 */
package app.logging

class NoOpLogger : Logger(
    level = LogLevel.NONE,
) {
    override fun log(level: LogLevel, msg: String) {
        // no-op
    }
}
