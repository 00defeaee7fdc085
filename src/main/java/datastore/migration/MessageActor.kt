package datastore.migration

import kotlinx.coroutines.channels.Channel

/**
 * Takes its messages through messageQueue, which its cancellation handler closes and drains.
 */
interface MessageActor<T> {
    val messageQueue: Channel<T>
}
