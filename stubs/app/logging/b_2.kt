// Obfuscated name of Koin's logger Level (served koin-core).
package app.logging

typealias b_2 = org.koin.core.logger.Level
