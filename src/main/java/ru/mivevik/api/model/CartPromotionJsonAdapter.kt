/*
 * Converts CartPromotion objects to and from JSON objects with ten named keys, delegating each
 * value to an adapter obtained from the Moshi instance at construction. fromJson stores each
 * recognised value in a local and records in a bit mask which names were read. It then builds the
 * result with the primary constructor, or through a reflectively found constructor that also
 * receives the mask if any name was missing. toJson writes the same ten keys in a fixed order.
 */
package ru.mivevik.api.model

import hq.EmptySet
import java.lang.reflect.Constructor
import nn.JsonAdapter
import nn.JsonReader
import nn.JsonWriter
import nn.Moshi
import pn.Util

class CartPromotionJsonAdapter(moshi: Moshi) : JsonAdapter<CartPromotion>() {
  /**
   * The position of each name here is the branch number that fromJson matches on, so the list and
   * the when branches must be reordered together; the key buttonDto fills the cartButtonDto
   * property.
   */
  private val options = JsonReader.Options.of("id", "dateStart", "dateEnd",
      "name", "text", "textColor", "backgroundColor", "progressBarColor", "minPrice",
      "buttonDto")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, EmptySet, "id")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, EmptySet, "dateStart")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, EmptySet, "name")

  private val cartButtonDtoAdapter: JsonAdapter<CartButtonDto?> =
      moshi.adapter(CartButtonDto::class.java, EmptySet, "cartButtonDto")

  /**
   * The reflective constructor is cached after first use; it is volatile so a reference stored by
   * one thread is visible to others, though concurrent first calls may each do the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<CartPromotion>? = null

  override fun fromJson(reader: JsonReader): CartPromotion {
    // The numeric locals start at 0 rather than null, so absent ints and longs reach the
    // reflective constructor as 0.
    var id: Int? = 0
    var dateStart: Long? = 0L
    var dateEnd: Long? = 0L
    var name: String? = null
    var text: String? = null
    var textColor: String? = null
    var backgroundColor: String? = null
    var progressBarColor: String? = null
    var minPrice: Int? = 0
    var buttonDto: CartButtonDto? = null
    // Starts with all bits set; each recognised name clears its own bit, from bit 0 for id up to
    // bit 9 for buttonDto.
    var mask0 = -1
    reader.e()
    while (reader.hasNext()) {
      when (reader.b0(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.f0()
          reader.skipValue()
        }
        0 -> {
          id = intAdapter.fromJson(reader)
          // An explicit JSON null for id, dateStart, dateEnd or minPrice aborts parsing with a
          // thrown exception, while the string fields and buttonDto accept null.
          if (id == null) {
            throw Util.n("id", "id", reader)
          }
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          dateStart = longAdapter.fromJson(reader)
          if (dateStart == null) {
            throw Util.n("dateStart", "dateStart",
                reader)
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          dateEnd = longAdapter.fromJson(reader)
          if (dateEnd == null) {
            throw Util.n("dateEnd", "dateEnd", reader)
          }
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          name = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          text = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          textColor = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          backgroundColor = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          progressBarColor = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          minPrice = intAdapter.fromJson(reader)
          if (minPrice == null) {
            throw Util.n("minPrice", "minPrice",
                reader)
          }
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          buttonDto = cartButtonDtoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
      }
    }
    reader.k()
    // 0xfffffc00 is -1 with the ten low bits cleared, so this holds only when every name was read;
    // if only minPrice is missing, bit 8 stays set, mask0 ends as 0xfffffd00 and the reflective
    // path is taken.
    return if (mask0 == 0xfffffc00.toInt()) {
      CartPromotion(
          id = id!!,
          dateStart = dateStart!!,
          dateEnd = dateEnd!!,
          name = name,
          text = text,
          textColor = textColor,
          backgroundColor = backgroundColor,
          progressBarColor = progressBarColor,
          minPrice = minPrice!!,
          cartButtonDto = buttonDto
      )
    } else {
      val localConstructor: Constructor<CartPromotion> = constructorRef ?:
          CartPromotion::class.java.getDeclaredConstructor(Int::class.java, Long::class.java,
          Long::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.java, CartButtonDto::class.java,
          Int::class.java,
          Util.c).also { constructorRef = it }
      localConstructor.newInstance(id, dateStart, dateEnd, name, text, textColor, backgroundColor,
          progressBarColor, minPrice, buttonDto, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: CartPromotion?) {
    // Every property is passed to its adapter, null or not, under the same keys that fromJson
    // reads; only a null CartPromotion itself is rejected.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.e()
    writer.V("id")
    intAdapter.toJson(writer, value.id)
    writer.V("dateStart")
    longAdapter.toJson(writer, value.dateStart)
    writer.V("dateEnd")
    longAdapter.toJson(writer, value.dateEnd)
    writer.V("name")
    stringAdapter.toJson(writer, value.name)
    writer.V("text")
    stringAdapter.toJson(writer, value.text)
    writer.V("textColor")
    stringAdapter.toJson(writer, value.textColor)
    writer.V("backgroundColor")
    stringAdapter.toJson(writer, value.backgroundColor)
    writer.V("progressBarColor")
    stringAdapter.toJson(writer, value.progressBarColor)
    writer.V("minPrice")
    intAdapter.toJson(writer, value.minPrice)
    writer.V("buttonDto")
    cartButtonDtoAdapter.toJson(writer, value.cartButtonDto)
    writer.n()
  }

  /**
   * The capacity 35 is the exact length of GeneratedJsonAdapter(CartPromotion): 21 + 13 + 1
   * characters.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("CartPromotion").append(')') }
}
