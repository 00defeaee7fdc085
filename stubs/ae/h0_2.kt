// Thin class under the used R8 name: a merged static helper whose members hand on to Coil and kotlinx.coroutines
// flow operators.
package ae

import android.content.Context
import app.imageloader.f_2
import coil.imageLoader
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.receiveAsFlow

object h0_2 {
    /** Coil Context.imageLoader */
    @JvmStatic
    fun H(context: Context): f_2 = f_2(context.imageLoader)

    /** Flow.distinctUntilChanged() */
    @JvmStatic
    fun <T> x(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()

    /** Flow.collectLatest(action) */
    @JvmStatic
    suspend fun <T> p(flow: Flow<T>, action: suspend (T) -> Unit) = flow.collectLatest(action)

    /** ReceiveChannel.receiveAsFlow() */
    @JvmStatic
    fun <T> N(channel: ReceiveChannel<T>): Flow<T> = channel.receiveAsFlow()
}
