package json.core

import com.apollographql.apollo3.api.Upload
import com.apollographql.apollo3.api.json.JsonNumber
import java.io.Closeable

/** A JSON writer: each call writes one token and returns the writer, so calls chain. */
interface JsonWriter : Closeable {
    fun beginArray(): JsonWriter
    fun endArray(): JsonWriter
    fun beginObject(): JsonWriter
    fun endObject(): JsonWriter
    fun writeName(name: String): JsonWriter
    fun writeString(value: String): JsonWriter
    fun writeDouble(value: Double): JsonWriter
    fun writeLong(value: Long): JsonWriter
    fun writeInt(value: Int): JsonWriter
    fun writeBoolean(value: Boolean): JsonWriter
    fun writeValue(value: JsonNumber): JsonWriter
    fun writeCustomValue(value: Upload): JsonWriter
    fun flush(): JsonWriter
    fun getPath(): String
}
