// Obfuscated name of Koin's FactoryInstanceFactory (served koin-core).
package dv

typealias a_2<T> = org.koin.core.instance.FactoryInstanceFactory<T>
