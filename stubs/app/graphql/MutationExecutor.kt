// Apollo Kotlin 3's ApolloCall for a mutation, under the name the cart's amount update gives it:
// execute() runs it, consume() reads its data (dataAssertNoErrors: throws on errors or no data).
package app.graphql

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Mutation

class MutationExecutor<D : Mutation.Data>(eventBus: ApolloClient, mutation: Mutation<D>) {
    private val call = eventBus.mutation(mutation)

    suspend fun execute(): Result<D> = Result(call.execute())

    class Result<D : Mutation.Data>(val response: ApolloResponse<D>) {
        fun consume(): D = response.dataAssertNoErrors
    }
}
