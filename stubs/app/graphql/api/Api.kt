// Apollo Kotlin 3 adapter API under the names that the code imports from app.graphql.api.
package app.graphql.api

import com.apollographql.apollo3.api.nullable as apolloNullable
import com.apollographql.apollo3.api.obj as apolloObj

typealias Adapter<T> = q9.a_2<T>

object Adapters {
    @JvmField val StringAdapter = com.apollographql.apollo3.api.StringAdapter
    @JvmField val NullableStringAdapter = com.apollographql.apollo3.api.NullableStringAdapter
    @JvmField val IntAdapter = com.apollographql.apollo3.api.IntAdapter
    @JvmField val DoubleAdapter = com.apollographql.apollo3.api.DoubleAdapter
    @JvmField val BooleanAdapter = com.apollographql.apollo3.api.BooleanAdapter

    @JvmStatic
    fun <T : Any> nullable(adapter: com.apollographql.apollo3.api.Adapter<T>) = adapter.apolloNullable()

    @JvmStatic
    fun <T> objectAdapter(adapter: com.apollographql.apollo3.api.Adapter<T>, buffered: Boolean) = adapter.apolloObj(buffered)
}
