/*
 * A handler that cancels the wrapped Retrofit call and ignores the throwable it receives.
 */
package app.retrofit.coroutines

import retrofit2.Call

internal class CancelCallOnCancel(private val call: Call<*>) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        call.cancel()
    }
}
