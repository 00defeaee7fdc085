// Obfuscated name of Koin's TypeQualifier (served koin-core).
package hv

typealias c_2 = org.koin.core.qualifier.TypeQualifier
