// The used R8 name of kotlin.jvm.internal.Lambda, the base of the compiled lambdas.
package uq

typealias l_2 = kotlin.jvm.internal.Lambda<Any?>
