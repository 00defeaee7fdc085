// Thin name: Compose runtime's State (a value read by composition) under the name text.style's state classes implement.
package compose.state

typealias ComposeState<T> = androidx.compose.runtime.State<T>
