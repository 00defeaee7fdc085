/*
 * Resumes a suspended coroutine with the whole Retrofit response whatever its status, so callers
 * inspect codes themselves; only transport failures resume with an exception.
 */
package app.retrofit.coroutines

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class ResponseCallback(private val continuation: CancellableContinuation<Response<Any?>>) : Callback<Any?> {
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        continuation.resume(response)
    }

    override fun onFailure(call: Call<Any?>, t: Throwable) {
        continuation.resumeWithException(t)
    }
}
