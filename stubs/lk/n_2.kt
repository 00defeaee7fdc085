// The used R8 name of Gson's ObjectConstructor (construct).
package lk

typealias n_2<T> = com.google.gson.internal.ObjectConstructor<T>
