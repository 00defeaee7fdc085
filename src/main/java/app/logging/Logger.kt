package app.logging

abstract class Logger(
    /**
     * The level to log at.
     */
    val level: LogLevel,
) {
    /**
     * True when lvl is at or above level. For example, WARNING enables WARNING and ERROR.
     */
    fun isEnabled(lvl: LogLevel): Boolean {
        return level <= lvl
    }

    abstract fun log(level: LogLevel, msg: String)
}
