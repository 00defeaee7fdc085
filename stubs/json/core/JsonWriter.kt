package json.core

import java.io.Closeable
import json.custom.CustomValue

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
    fun writeValue(value: JsonValue): JsonWriter
    fun writeCustomValue(value: CustomValue): JsonWriter
    fun flush(): JsonWriter
    fun getPath(): String
}
