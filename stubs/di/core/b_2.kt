// Obfuscated name of Koin's KoinScopeComponent; see av.b_2.
package di.core

typealias b_2 = av.b_2
