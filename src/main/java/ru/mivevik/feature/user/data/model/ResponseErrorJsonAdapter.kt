/*
 * Maps ResponseError to a JSON object with a single error key. Because error has a default,
 * fromJson tracks in mask0 whether the key was seen, clearing bit 0 when it is read. If the key
 * was seen, the ordinary constructor is called. Otherwise the defaults constructor is looked up by
 * reflection once, cached in constructorRef, and invoked with the mask so the default applies.
 */
package ru.mivevik.feature.user.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "unused", "ClassName", "REDUNDANT_PROJECTION", "RedundantVisibilityModifier")
public class ResponseErrorJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ResponseError>() {
  private val options: JsonReader.Options = JsonReader.Options.of("error")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "error")

  /**
   * Volatile so that a constructor cached by one thread is visible to others. Threads that race
   * may both look it up, which only repeats the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ResponseError>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ResponseError").append(')') }

  override fun fromJson(reader: JsonReader): ResponseError {
    var error: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          error = stringAdapter.fromJson(reader)
          // Example: mask0 starts as -1, with all bits set. Clearing bit 0 gives 0xfffffffe, the
          // value the check after the loop compares against.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ResponseError(
          error = error
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          ResponseError::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          error,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ResponseError?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("error")
    stringAdapter.toJson(writer, value.error)
    writer.endObject()
  }
}
