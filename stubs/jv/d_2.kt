// Obfuscated name of Koin's Scope; see app.analytics.buffer.KoinScope.
package jv

typealias d_2 = app.analytics.buffer.KoinScope
