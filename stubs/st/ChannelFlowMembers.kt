// kotlinx.coroutines' ChannelFlow members under their used R8 names, as extensions (callers import them):
// a = context, b = capacity, c = onBufferOverflow, j() = dropChannelOperators().
@file:OptIn(InternalCoroutinesApi::class)

package st

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.internal.ChannelFlow

val ChannelFlow<*>.a: CoroutineContext get() = context

val ChannelFlow<*>.b: Int get() = capacity

val ChannelFlow<*>.c: BufferOverflow get() = onBufferOverflow

fun <T> ChannelFlow<T>.j(): Flow<T>? = dropChannelOperators()
