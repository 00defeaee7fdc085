// Obfuscated name of Koin's Logger (served koin-core): subclasses print through a(level, msg).
package app.logging

import org.koin.core.logger.Level
import org.koin.core.logger.Logger

abstract class c_2(level: Level?) : Logger(level ?: Level.INFO) {
    abstract fun a(level: Level, msg: String)

    override fun display(level: Level, msg: String) = a(level, msg)
}
