/*
 * Declaration order matters because Logger.isEnabled compares levels by it, with DEBUG lowest.
 */
package app.logging

enum class LogLevel {
    DEBUG,
    INFO,
    WARNING,
    ERROR,
    NONE,
}
