// The used R8 name of kotlin.jvm.functions.Function2.
package tq

typealias p_2<P1, P2, R> = (P1, P2) -> R
