/*
 * Converts PromoCodeResponse to and from a JSON object with the keys payload and error, passing
 * each value to Moshi adapters for PromoCode and String. While reading, fromJson records in a bit
 * mask which keys appeared. When both appeared it calls the plain constructor; otherwise it calls
 * a defaulting constructor that it looks up by reflection and caches in constructorRef.
 */
package com.caltetix.android.data_classes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import kotlin.jvm.internal.DefaultConstructorMarker

class PromoCodeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PromoCodeResponse>() {
    /**
     * selectName returns the index of a matched name in this list, so 0 means payload and 1 means
     * error.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("payload", "error")

    private val nullablePromoCodeAdapter: JsonAdapter<PromoCode?> = moshi.adapter(
        PromoCode::class.java,
        emptySet(),
        "payload"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "error"
    )

    @Volatile
    private var constructorRef: Constructor<PromoCodeResponse>? = null

    override fun toString(): String {
        return buildString(39) {
            append("GeneratedJsonAdapter(")
            append("PromoCodeResponse")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): PromoCodeResponse {
        var sPayload: PromoCode? = null
        var sError: String? = null
        // Bits stay set for fields absent from the JSON so the default constructor fills them in
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    sPayload = nullablePromoCodeAdapter.fromJson(reader)
                    // Clearing bit 0 marks payload as supplied, even when its JSON value is null.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    sError = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0 and 1 cleared is -4, so both keys were present and no defaults are
        // needed.
        if (mask0 == -4) {
            return PromoCodeResponse(sPayload, sError)
        }
        val localConstructor = constructorRef ?: PromoCodeResponse::class.java.getDeclaredConstructor(
            PromoCode::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            DefaultConstructorMarker::class.java
        ).also { constructorRef = it }
        // Example: if only payload was present, the mask is -2, so the set bit 1 tells this
        // constructor to use error's default of null.
        return localConstructor.newInstance(sPayload, sError, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: PromoCodeResponse?) {
        // Null values are rejected here; a caller that needs nulls must wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payload")
        nullablePromoCodeAdapter.toJson(writer, value_.payload)
        writer.name("error")
        nullableStringAdapter.toJson(writer, value_.error)
        writer.endObject()
    }
}
