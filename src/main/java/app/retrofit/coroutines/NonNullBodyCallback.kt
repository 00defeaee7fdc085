/*
 * Resumes a suspended coroutine from a Retrofit callback and demands a non-null body on success. A
 * non-2xx status resumes it with HttpException, and a network failure with its throwable.
 */
package app.retrofit.coroutines

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Invocation
import retrofit2.Response
import kotlin.KotlinNullPointerException

internal class NonNullBodyCallback(private val continuation: CancellableContinuation<Any>) : Callback<Any> {
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (response.isSuccessful) {
            val body = response.body()
            if (body == null) {
                @Suppress("UNCHECKED_CAST")
                val invocation = call.request().tag(Invocation::class.java)!!
                val method = invocation.method()
                val e = KotlinNullPointerException(
                    "Response from ${method.declaringClass.name}.${method.name}" +
                        " was null but response body type was declared as non-null",
                )
                continuation.resumeWithException(e)
            } else {
                continuation.resume(body)
            }
        } else {
            continuation.resumeWithException(HttpException(response))
        }
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        continuation.resumeWithException(t)
    }
}
