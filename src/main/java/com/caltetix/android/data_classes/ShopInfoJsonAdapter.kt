package com.caltetix.android.data_classes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Generated. DO NOT EDIT.
 */
class ShopInfoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ShopInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ogrnip", "accountName",
      "innIndividual")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "ogrnip")

  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("ShopInfo").append(')') }

  public override fun fromJson(reader: JsonReader): ShopInfo {
    var ogrnip: String? = null
    var accountName: String? = null
    var innIndividual: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> ogrnip = nullableStringAdapter.fromJson(reader)
        1 -> accountName = nullableStringAdapter.fromJson(reader)
        2 -> innIndividual = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ShopInfo(
        ogrnip = ogrnip,
        accountName = accountName,
        innIndividual = innIndividual
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ShopInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ogrnip")
    nullableStringAdapter.toJson(writer, value_.ogrnip)
    writer.name("accountName")
    nullableStringAdapter.toJson(writer, value_.accountName)
    writer.name("innIndividual")
    nullableStringAdapter.toJson(writer, value_.innIndividual)
    writer.endObject()
  }
}
