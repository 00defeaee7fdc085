// Obfuscated name of Koin's KoinComponent; see av.a_2.
package di.core

typealias a_2 = av.a_2
