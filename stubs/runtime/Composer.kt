// runtime.Composer, MutableState and RecomposeScope are the served Compose runtime types under the
// package the decompiled code names.
package runtime

typealias Composer = androidx.compose.runtime.Composer
typealias MutableState<T> = androidx.compose.runtime.MutableState<T>
typealias RecomposeScope = androidx.compose.runtime.RecomposeScope
