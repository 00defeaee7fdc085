// The used R8 name of kotlinx.coroutines' BufferOverflow.
package rt

typealias e_2 = kotlinx.coroutines.channels.BufferOverflow
