/*
 * Sends each Apollo request to a data source's observed flow and runs that flow's upstream on the
 * given dispatcher via flowOn; chain is never called.
 */
package interceptor

import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Query
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import data.query.QuerySource

class DispatchInterceptor(
    val queryDataSource: QuerySource,
    mutationDataSource: QuerySource,
    val coroutineDispatcher: CoroutineDispatcher
) : Interceptor {

    override fun intercept(
        request: ApolloRequest<*>,
        chain: InterceptorChain
    ): Flow<*> {
        // Queries and mutations are both served by the first source
        return when (request.operation) {
            is Query<*> -> queryDataSource.observe(request)
            is Mutation<*> -> queryDataSource.observe(request)
            else -> error("")
        }
            .flowOn(coroutineDispatcher)
    }
}
