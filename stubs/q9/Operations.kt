// Apollo Kotlin 3 operation types under their obfuscated names: y_2 = Operation (y_2.a_2 = its Data),
// b0_2 = Query (a = adapter, b = document, c = serializeVariables), e_2 = ApolloResponse
// (a = dataAssertNoErrors).
package q9

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import u9.f_2

interface y_2<D : y_2.a_2> : Operation<D> {
    /** Data of a query or a mutation. */
    interface a_2 : Query.Data, Mutation.Data

    fun a(): x_2<D>

    fun b(): String

    fun c(writer: f_2, customScalarAdapters: m_2)

    override fun document(): String = b()

    override fun adapter(): Adapter<D> = a()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
        c(f_2.of(writer), m_2(customScalarAdapters))

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", ObjectType.Builder(rootTypeName()).build()).build()

    fun rootTypeName(): String
}

interface b0_2<D : y_2.a_2> : y_2<D>, Query<D> {
    override fun rootTypeName() = "Query"
}

/** A mutation in the same form as b0_2. */
interface MutationOperation<D : y_2.a_2> : y_2<D>, Mutation<D> {
    override fun rootTypeName() = "Mutation"
}

class e_2<D : Operation.Data>(@JvmField val response: ApolloResponse<D>) {
    fun a(): D = response.dataAssertNoErrors
}
