/*
 * Reads and writes CartButtonDto with Moshi and tracks which of the three keys appeared, so that
 * any absent key gets the data class's default. When all three keys are present, the normal
 * constructor is called. Otherwise a reflective constructor that takes a bitmask of defaulted
 * parameters is looked up once and cached. Writing always emits all three keys in fixed order.
 */
package ru.mivevik.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CartButtonDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CartButtonDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text", "textColor", "link")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "text")

  /**
   * Volatile makes a constructor cached by one thread visible to the others. The cache starts
   * empty and is filled the first time a partial object is read.
   */
  @Volatile
  private var constructorRef: Constructor<CartButtonDto>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("CartButtonDto").append(')') }

   override fun fromJson(reader: JsonReader): CartButtonDto {
     var text: String? = null
     var textColor: String? = null
     var link: String? = null
     // Each cleared bit marks a field that was present in the JSON
     var mask = -1
     reader.beginObject()
     while (reader.hasNext()) {
       when (reader.selectName(options)) {
         // text clears bit 0, textColor clears bit 1 and link clears bit 2.
         0 -> {
           text = stringAdapter.fromJson(reader)
           mask = mask and (1 shl 0).inv()
         }
         1 -> {
           textColor = stringAdapter.fromJson(reader)
           mask = mask and (1 shl 1).inv()
         }
         2 -> {
           link = stringAdapter.fromJson(reader)
           mask = mask and (1 shl 2).inv()
         }
         -1 -> {
           // Unknown name, skip it.
           reader.skipName()
           reader.skipValue()
         }
       }
     }
     reader.endObject()
     // All three fields were present
     if (mask == -8) {
       // -8 is -1 with its low three bits cleared, a value reached only when every key was seen.
       return CartButtonDto(
           text = text,
           textColor = textColor,
           link = link
       )
     } else {
       // Missing fields take their defaults through the synthetic constructor
       val localConstructor: Constructor<CartButtonDto> = this.constructorRef
           ?: CartButtonDto::class.java.getDeclaredConstructor(String::class.java, String::class.java,
               String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
               .also { this.constructorRef = it }
       // A set bit in the mask tells the constructor to use the default for that parameter. For
       // example, JSON with only text gives mask -2, so textColor and link take their null
       // defaults. The trailing null fills the marker parameter.
       return localConstructor.newInstance(text, textColor, link, mask, null)
     }
   }

   override fun toJson(writer: JsonWriter, value_: CartButtonDto?) {
     if (value_ == null) {
       throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
     }
     writer.beginObject()
     writer.name("text")
     stringAdapter.toJson(writer, value_.text)
     writer.name("textColor")
     stringAdapter.toJson(writer, value_.textColor)
     writer.name("link")
     stringAdapter.toJson(writer, value_.link)
     writer.endObject()
   }
 }
