package app.payment.api

interface RequestSender {

    /**
     * Returns an untyped, possibly null result; callers decide how to interpret it.
     */
    suspend fun send(): Any?
}
