// Apollo Kotlin 3 runtime under its obfuscated names: a_2 = ApolloCall (a = addHttpHeader,
// b = execute, which answers with q9.e_2).
package p9

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import q9.y_2

class a_2<D : y_2.a_2>(client: ApolloClient, operation: Operation<D>) {
    private val call = when (operation) {
        is Query<*> -> client.query(operation as Query<D>)
        is Mutation<*> -> client.mutation(operation as Mutation<D>)
        else -> throw IllegalArgumentException("Not a query or mutation: ${operation.name()}")
    }

    fun a(name: String, value: String): a_2<D> = apply { call.addHttpHeader(name, value) }

    suspend fun b(): q9.e_2<D> = q9.e_2(call.execute())
}
