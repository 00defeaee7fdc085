// Under the used R8 name: kotlinx.coroutines' SharingConfig (internal to the library), what shareIn shares: the
// upstream flow, the extra buffer, the overflow strategy and the context to collect it in.
package kotlinx.coroutines.flow

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow

class m1_2<T>(
    @JvmField val extraBufferCapacity: Int,
    @JvmField val context: CoroutineContext,
    @JvmField val onBufferOverflow: BufferOverflow,
    @JvmField val upstream: Flow<T>,
)
