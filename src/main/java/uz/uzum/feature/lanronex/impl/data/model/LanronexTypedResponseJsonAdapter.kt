/*
 * Converts LanronexTypedResponse<T> to JSON and back, resolving the params adapter from the single
 * type argument Moshi passes to the constructor. fromJson reads params and requestType in any
 * order. It then uses the primary constructor when requestType was present, or a cached synthetic
 * constructor that fills requestType from params.requestType when it was absent. toJson writes
 * both keys, so the tag is emitted even when it came from the default.
 */
package uz.uzum.feature.lanronex.impl.data.model

import java.lang.reflect.Constructor
import java.lang.reflect.Type
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST")
class LanronexTypedResponseJsonAdapter<T : LanronexResponse>(moshi: Moshi, types: Array<out Type>) :
    JsonAdapter<LanronexTypedResponse<T>>() {
  init {
    // Moshi passes the actual type arguments of the requested type. Anything other than one
    // argument is rejected, because T is the only type variable.
    require (types.size == 1) {
      "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("params", "requestType")

  /**
   * types[0] is the concrete subtype, such as UserData, so params is parsed by that subtype's
   * adapter.
   */
  private val paramsAdapter: JsonAdapter<T> = moshi.adapter(types[0], emptySet<Annotation>(), "params")

  private val requestTypeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet<Annotation>(), "requestType")

  @Volatile
  private var constructorRef: Constructor<LanronexTypedResponse<T>>? = null

  override fun fromJson(reader: JsonReader): LanronexTypedResponse<T> {
    reader.beginObject()
    var params: T? = null
    var requestType: String? = null
    // Each cleared bit marks a parameter read from JSON instead of taking its default value.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          params = paramsAdapter.fromJson(reader)
          if (params == null) {
            throw Util.unexpectedNull("params", "params", reader)
          }
        }
        1 -> {
          requestType = requestTypeAdapter.fromJson(reader)
          if (requestType == null) {
            throw Util.unexpectedNull("requestType", "requestType", reader)
          }
          // requestType is parameter 1, so bit 0x2 is cleared. -1 & ~0x2 = -3, which is the value
          // checked below.
          mask = mask and 0x00000002.inv()
        }
      }
    }
    reader.endObject()
    // A requestType from the JSON is kept even if it differs from params.requestType. Nothing ties
    // the two together.
    return if (mask == -3) {
      LanronexTypedResponse(
          params = params ?: throw Util.missingProperty("params", "params", reader),
          requestType = requestType as String
      )
    } else {
      // The erased constructor takes LanronexResponse, the bound of T, then the mask and the
      // marker.
      val localConstructor: Constructor<LanronexTypedResponse<T>> = this.constructorRef ?:
          (LanronexTypedResponse::class.java.getDeclaredConstructor(LanronexResponse::class.java,
          String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER) as Constructor<LanronexTypedResponse<T>>).also {
        this.constructorRef = it
      }
      // With bit 0x2 still set, the constructor ignores the null requestType and evaluates
      // params.requestType, for example "userData" for a UserData payload.
      localConstructor.newInstance(
          params ?: throw Util.missingProperty("params", "params", reader),
          requestType,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: LanronexTypedResponse<T>?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("params")
    paramsAdapter.toJson(writer, value_.params)
    writer.name("requestType")
    requestTypeAdapter.toJson(writer, value_.requestType)
    writer.endObject()
  }

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("LanronexTypedResponse").append(')') }
}
