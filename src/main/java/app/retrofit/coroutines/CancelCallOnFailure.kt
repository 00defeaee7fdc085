package app.retrofit.coroutines

import retrofit2.Call

// Cancels the wrapped call when invoked
internal class CancelCallOnFailure(private val call: Call<*>) : (Throwable?) -> Unit {
    /**
     * The throwable is ignored and may be null; only the call is cancelled.
     */
    override fun invoke(e: Throwable?) {
        call.cancel()
    }
}
