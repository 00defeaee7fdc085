// The used name of a reflective JSON adapter of one class: it reads and writes the class through Moshi's own
// reflective adapters (Kotlin classes through moshi-kotlin); with nullSafe a JSON null reads as null.
package app.json.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

class ReflectiveAdapter(private val nullSafe: Boolean, val type: Class<*>) : JsonAdapter<Any>() {
    private val delegate by lazy {
        val adapter = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build().adapter<Any>(type)
        if (nullSafe) adapter.nullSafe() else adapter
    }

    override fun fromJson(reader: JsonReader): Any? = delegate.fromJson(reader)

    override fun toJson(writer: JsonWriter, value: Any?) = delegate.toJson(writer, value)
}
