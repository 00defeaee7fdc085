// The used R8 name of kotlin.jvm.functions.Function0.
package tq

typealias a_2<R> = () -> R
