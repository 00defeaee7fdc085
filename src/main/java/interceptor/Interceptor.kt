/*
 * One step that answers an Apollo request with a flow, given the chain.
 */
package interceptor

import com.apollographql.apollo3.api.ApolloRequest
import kotlinx.coroutines.flow.Flow

interface Interceptor {
    fun intercept(
        request: ApolloRequest<*>,
        chain: InterceptorChain
    ): Flow<*>
}
