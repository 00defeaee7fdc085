// Thin names for Compose runtime state types under obfuscated names: s0.q1_2 = MutableIntState,
// s0.s1_2 = MutableState.
package s0

typealias q1_2 = androidx.compose.runtime.MutableIntState
typealias s1_2<T> = androidx.compose.runtime.MutableState<T>
