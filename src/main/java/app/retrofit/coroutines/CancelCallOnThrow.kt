package app.retrofit.coroutines

import retrofit2.Call

// Cancels the wrapped call when invoked
internal class CancelCallOnThrow(private val call: Call<*>) : (Throwable?) -> Unit {
    /**
     * The argument is ignored and may be null; only the call is cancelled.
     */
    override fun invoke(e1: Throwable?) {
        call.cancel()
    }
}
