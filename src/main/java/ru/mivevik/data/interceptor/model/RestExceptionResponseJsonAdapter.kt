/*
 * Reads and writes RestExceptionResponse by hand, passing each field to an adapter that the
 * supplied Moshi resolves for ErrorResponse or a list of it.
 */
package ru.mivevik.data.interceptor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RestExceptionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RestExceptionResponse>() {
  /**
   * The key baseError fills the property error; cases 0 and 1 in fromJson follow this list's
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("baseError", "errors")

  private val errorResponseAdapter: JsonAdapter<ErrorResponse?> =
      moshi.adapter(ErrorResponse::class.java, emptySet(), "error")

  /**
   * Types.newParameterizedType builds List<ErrorResponse> at runtime, because a class literal
   * alone cannot carry the element type.
   */
  private val errorsAdapter: JsonAdapter<List<ErrorResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ErrorResponse::class.java),
      emptySet(), "errors")

  override fun fromJson(reader: JsonReader): RestExceptionResponse {
    // Keys absent from the input stay null, so {"errors":[]} gives error null and errors an empty
    // list.
    var baseError: ErrorResponse? = null
    var errors: List<ErrorResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> baseError = errorResponseAdapter.fromJson(reader)
        1 -> errors = errorsAdapter.fromJson(reader)
        -1 -> {
          // Unknown keys are skipped with their values, leaving the reader at the next name.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RestExceptionResponse(
        error = baseError,
        errors = errors
    )
  }

  /**
   * A null object is rejected; baseError is written first, then errors.
   */
  override fun toJson(writer: JsonWriter, value: RestExceptionResponse?) {
    if (value == null) {
      throw NullPointerException(
          "value_ was null! Wrap in .nullSafe() to write nullable values."
      )
    }
    writer.beginObject()
    writer.name("baseError")
    errorResponseAdapter.toJson(writer, value.error)
    writer.name("errors")
    errorsAdapter.toJson(writer, value.errors)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("RestExceptionResponse").append(')') }
}
