package data.query

import kotlinx.coroutines.flow.Flow
import q9.d_2
import q9.e_2
import q9.y_2

interface QuerySource {

    /**
     * Returns a flow of results typed by the query's data D.
     */
    fun <D: y_2.a_2> observe(query: d_2<D>): Flow<e_2<D>>

    fun dispose()
}
