/*
 * OkHttp interceptor that builds the experiments header for each request and adds it as
 * X-experiments.
 */
package interceptors

import app.experiment.remote.ExperimentHeaderFactory
import okhttp3.Interceptor
import okhttp3.Response

class ExperimentsHeaderInterceptor(
    private val credentialsProvider: ExperimentHeaderFactory
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val experimentHeader = credentialsProvider.buildHeader()
        return chain.proceed(
            chain.request().newBuilder().apply {
                // Only the pair's second element is sent, and a blank or empty value leaves the
                // request unchanged.
                if (!experimentHeader.second.isBlank()) {
                    header("X-experiments", experimentHeader.second)
                }
            }.build()
        )
    }
}
