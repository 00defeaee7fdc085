// Obfuscated name of Koin's StringQualifier (served koin-core).
package hv

typealias b_2 = org.koin.core.qualifier.StringQualifier
