// Thin object: Apollo Kotlin 3 Adapters facade under its obfuscated name. Fields: a = String,
// b = Int, c = Double, f = Boolean, i = nullable String; a(x) = list(), b(x) = nullable(),
// c(x, buffered) = obj().
package q9

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable

object c_2 {
    @JvmField val a: a_2<String> = a_2.of(StringAdapter)
    @JvmField val b: a_2<Int> = a_2.of(IntAdapter)
    @JvmField val c: a_2<Double> = a_2.of(DoubleAdapter)
    @JvmField val f: a_2<Boolean> = a_2.of(BooleanAdapter)
    @JvmField val i: a_2<String?> = a_2.of(NullableStringAdapter)

    @JvmStatic
    fun <T> a(adapter: Adapter<T>): a_2<List<T>> = a_2.of(ListAdapter(adapter))

    @JvmStatic
    fun <T : Any> b(adapter: Adapter<T>): a_2<T?> = a_2.of(adapter.nullable())

    @JvmStatic
    fun <T> c(adapter: Adapter<T>, buffered: Boolean): x_2<T> = x_2(adapter, buffered)
}
