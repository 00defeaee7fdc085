// Obfuscated package of Koin's named() (served koin-core).
package at

import org.koin.core.qualifier.StringQualifier

fun named(name: String): StringQualifier = StringQualifier(name)
