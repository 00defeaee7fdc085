// Thin names: Compose runtime's MutableState and mutableStateOf under the names text.style's emoji state uses.
package compose.state

typealias MutableState<T> = androidx.compose.runtime.MutableState<T>

fun <T> mutableStateOf(value: T): MutableState<T> = androidx.compose.runtime.mutableStateOf(value)
