/*
 * Turns an Apollo request into a Flow of e_2 results, with dispose declared alongside.
 */
package data.query

import com.apollographql.apollo3.api.ApolloRequest
import kotlinx.coroutines.flow.Flow
import q9.e_2

interface QuerySource {

    fun <D: com.apollographql.apollo3.api.Operation.Data> observe(query: ApolloRequest<D>): Flow<e_2<D>>

    fun dispose()
}
