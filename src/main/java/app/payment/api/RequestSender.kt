package app.payment.api

interface RequestSender<out T> {

    /**
     * Returns the result, typed by the sender; callers decide how to interpret it.
     */
    suspend fun send(): T
}
