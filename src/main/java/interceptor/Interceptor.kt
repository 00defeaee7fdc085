package interceptor

import kotlinx.coroutines.flow.Flow
import operation.Request

/**
 * Produces the results for one request as a flow; the chain carries the interceptors it runs
 * among.
 */
interface Interceptor {
    fun intercept(
        request: Request,
        chain: InterceptorChain
    ): Flow<*>
}
