// Apollo Kotlin 3 adapter API under the readable names that the code imports from q9.
package q9

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter as ApolloAdapter
import com.apollographql.apollo3.api.nullable as apolloNullable

/**
 * Gives Apollo's adapters as a_2. present() wraps values in this package's Optional.Present, which
 * Apollo code testing for Apollo's own Optional.Present does not match.
 */
typealias Adapter<T> = a_2<T>

/** Writes the value of an Optional.Present; an input adapter calls it only for present values. */
fun <T> ApolloAdapter<T>.present(): Adapter<Optional.Present<T>> = PresentAdapter(this)

private class PresentAdapter<T>(private val wrapped: ApolloAdapter<T>) : Adapter<Optional.Present<T>> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
        Optional.Present(wrapped.fromJson(reader, customScalarAdapters))

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Optional.Present<T>): Unit =
        wrapped.toJson(writer, customScalarAdapters, value.value)
}

object Adapters {
    @JvmField val StringAdapter: Adapter<String> = a_2.of(com.apollographql.apollo3.api.StringAdapter)
    @JvmField val IntAdapter: Adapter<Int> = a_2.of(com.apollographql.apollo3.api.IntAdapter)
    @JvmField val BooleanAdapter: Adapter<Boolean> = a_2.of(com.apollographql.apollo3.api.BooleanAdapter)
    @JvmField val DoubleAdapter: Adapter<Double> = a_2.of(com.apollographql.apollo3.api.DoubleAdapter)
    @JvmField val NullableStringAdapter: Adapter<String?> = a_2.of(com.apollographql.apollo3.api.NullableStringAdapter)
    @JvmField val NullableIntAdapter: Adapter<Int?> = a_2.of(com.apollographql.apollo3.api.NullableIntAdapter)

    @JvmStatic
    fun <T : Any> nullable(adapter: ApolloAdapter<T>): Adapter<T?> = a_2.of(adapter.apolloNullable())
}
