// Obfuscated name of Koin's Module (served koin-core).
package fv

typealias a_2 = org.koin.core.module.Module
