// The used R8 name of kotlin.coroutines.Continuation.
package kq

typealias d_2<T> = kotlin.coroutines.Continuation<T>
