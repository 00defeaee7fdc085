// Obfuscated name of Koin's SingleInstanceFactory (served koin-core).
package dv

typealias d_2 = org.koin.core.instance.SingleInstanceFactory<*>
