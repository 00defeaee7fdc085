// Obfuscated name of Koin's definition Kind (served koin-core).
package cv

typealias c_2 = org.koin.core.definition.Kind
