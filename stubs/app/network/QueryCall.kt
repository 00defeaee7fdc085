// Apollo Kotlin 3's ApolloCall for a query, under the name the item-list gateways give it:
// execute() runs it; data is the answer's data (dataAssertNoErrors: throws on errors or no data).
package app.network

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Query

class QueryCall<D : Query.Data>(client: ApolloClient, query: Query<D>) {
    private val call = client.query(query)

    suspend fun execute(): Result<D> = Result(call.execute())

    class Result<D : Query.Data>(val response: ApolloResponse<D>) {
        val data: D get() = response.dataAssertNoErrors
    }
}
