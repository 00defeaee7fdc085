/*
 * Wraps a JsonWriter and passes each call straight to the delegate, returning itself so chained
 * calls stay on the wrapper. The one exception is writeCustomValue: it does not write the Upload
 * but records it in variants under the delegate's current path and only flushes the delegate.
 */
package json.writer

import com.apollographql.apollo3.api.Upload
import com.apollographql.apollo3.api.json.JsonNumber
import json.core.JsonWriter

internal class ForwardingJsonWriter(
	private val delegate: JsonWriter
) : JsonWriter {

	// Custom values keyed by the path they were written at
	val variants = mutableMapOf<String, Upload>()

	/**
	 * Returns this rather than the delegate's result so a chain keeps going through the wrapper
	 * and custom values stay intercepted.
	 */
	override fun beginArray(): JsonWriter {
		delegate.beginArray()
		return this
	}

	override fun endArray(): JsonWriter {
		delegate.endArray()
		return this
	}

	override fun beginObject(): JsonWriter {
		delegate.beginObject()
		return this
	}

	override fun endObject(): JsonWriter {
		delegate.endObject()
		return this
	}

	override fun writeName(name: String): JsonWriter {
		delegate.writeName(name)
		return this
	}

	override fun writeString(value: String): JsonWriter {
		delegate.writeString(value)
		return this
	}

	override fun writeDouble(value: Double): JsonWriter {
		delegate.writeDouble(value)
		return this
	}

	override fun writeLong(value: Long): JsonWriter {
		delegate.writeLong(value)
		return this
	}

	override fun writeInt(value: Int): JsonWriter {
		delegate.writeInt(value)
		return this
	}

	override fun writeBoolean(value: Boolean): JsonWriter {
		delegate.writeBoolean(value)
		return this
	}

	override fun writeValue(value: JsonNumber): JsonWriter {
		delegate.writeValue(value)
		return this
	}

	override fun writeCustomValue(value: Upload): JsonWriter {
		// Keyed by the path at call time, so a second Upload at the same path replaces the first
		// in the map.
		variants[delegate.getPath()] = value
		delegate.flush()
		return this
	}

	override fun flush(): JsonWriter {
		delegate.flush()
		return this
	}

	override fun close() {
		delegate.close()
	}

	override fun getPath(): String {
		return delegate.getPath()
	}
}
