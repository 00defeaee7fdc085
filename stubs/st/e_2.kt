// The used R8 name of kotlinx.coroutines' ChannelFlow, with its obfuscated members as extensions (callers import
// them): a = context, b = capacity, c = onBufferOverflow, j() = dropChannelOperators().
@file:OptIn(InternalCoroutinesApi::class)

package st

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.internal.ChannelFlow

typealias e_2<T> = ChannelFlow<T>

val e_2<*>.a: CoroutineContext get() = context

val e_2<*>.b: Int get() = capacity

val e_2<*>.c: BufferOverflow get() = onBufferOverflow

fun <T> e_2<T>.j(): Flow<T>? = dropChannelOperators()
