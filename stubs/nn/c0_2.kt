// Thin class: Moshi under its obfuscated name (c = adapter(type, annotations, fieldName), a = adapter(class)).
package nn

import java.lang.reflect.Type

open class c0_2(@JvmField val moshi: com.squareup.moshi.Moshi) {
    fun <T> c(type: Type?, annotations: Set<Annotation>, fieldName: String?): q_2<T> =
        moshi.adapter<T>(type, annotations, fieldName).let { it as? q_2<T> ?: q_2.Of(it) }

    fun <T> a(type: Class<T>): q_2<T> = c(type, emptySet(), null)
}
