// The used R8 name of kotlin.jvm.functions.Function1.
package tq

typealias l_2<P, R> = (P) -> R
