package datastore.migration

/**
 * Closes the actor's queue and hands every element still queued to [onUndelivered].
 */
class CancellationHandler(
    private val onFailure: (Throwable?) -> Unit,
    private val state: MessageActor<Any?>,
    private val onUndelivered: (Any?, Throwable?) -> Unit
) : (Throwable?) -> Unit {
    override fun invoke(exception: Throwable?) {
        // onFailure is called before the queue is closed.
        onFailure(exception)

        // Closing first rejects new sends, so the loop below stops once the remaining elements are
        // drained.
        state.messageQueue.close(exception)

        while (true) {
            val element = state.messageQueue.tryReceive().getOrNull() ?: break
            onUndelivered(element, exception)
        }
    }
}
