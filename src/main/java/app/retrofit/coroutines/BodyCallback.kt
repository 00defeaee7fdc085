/*
 * Bridges a Retrofit callback to a suspended coroutine. A successful response resumes it with the
 * body, which may be null, while an unsuccessful status or a transport failure resumes it with an
 * exception.
 */
package app.retrofit.coroutines

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

internal class BodyCallback<T : Any?>(private val continuation: CancellableContinuation<T?>) : Callback<T?> {
    override fun onResponse(call: Call<T?>, response: Response<T?>) {
        if (response.isSuccessful) {
            continuation.resume(response.body())
        } else {
            continuation.resumeWithException(HttpException(response))
        }
    }

    override fun onFailure(call: Call<T?>, t: Throwable) {
        continuation.resumeWithException(t)
    }
}
