// Obfuscated name of Koin's Scope; see app.analytics.buffer.KoinScope.
package app.analytics.buffer

typealias d_2 = KoinScope
