/*
 * Converts OrderIdRequest to and from JSON, honouring the Kotlin default values of failureUrl and
 * successUrl when those keys are absent. fromJson records in a bit mask which defaulted parameters
 * were read. It then calls the primary constructor directly, or, when a default is needed, the
 * synthetic defaults constructor found by reflection and cached for later calls.
 */
package ru.mivevik.feature.payment.methods.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrderIdRequestJsonAdapter(moshi: Moshi) : JsonAdapter<OrderIdRequest>() {

    val options = JsonReader.Options.of("failureUrl", "orderId", "successUrl")
    val stringAdapter = moshi.adapter<String>(String::class.java, setOf(), "failureUrl")
    val longAdapter = moshi.adapter<Long>(java.lang.Long.TYPE, setOf(), "orderId")

    @Volatile
    private var constructorRef: Constructor<OrderIdRequest>? = null

    override fun fromJson(reader: JsonReader): OrderIdRequest {
        var orderId: Long? = null
        var failureUrl: String? = null
        var successUrl: String? = null
        reader.beginObject()
        // Each cleared bit marks a parameter that was read and needs no default value
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    failureUrl = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("failureUrl", "failureUrl", reader)
                    // Bit 0 stands for failureUrl, the first constructor parameter; orderId at bit
                    // 1 has no default, so its bit is never touched.
                    mask = mask and 1.inv()
                }
                1 -> orderId = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderId", "orderId", reader)
                2 -> {
                    successUrl = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("successUrl", "successUrl", reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0 and 2 from -1 gives -6, meaning both URLs were read, so the non-null
        // casts hold and no defaults are needed.
        return if (mask == -6) {
            OrderIdRequest(failureUrl as String, orderId ?: throw Util.missingProperty("orderId", "orderId", reader), successUrl as String)
        } else {
            // Looks up the synthetic constructor that takes the three values, the mask and a
            // marker; the volatile field lets other threads reuse the cached result.
            val localConstructor = constructorRef ?: OrderIdRequest::class.java.getDeclaredConstructor(String::class.java, java.lang.Long.TYPE, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
            // Set mask bits tell that constructor which parameters to replace with defaults. With
            // only failureUrl read, the mask is -2, so successUrl gets its default and its null
            // argument is ignored.
            localConstructor.newInstance(failureUrl, orderId ?: throw Util.missingProperty("orderId", "orderId", reader), successUrl, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: OrderIdRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("failureUrl")
        stringAdapter.toJson(writer, value_.failureUrl)
        writer.name("orderId")
        longAdapter.toJson(writer, value_.orderId)
        writer.name("successUrl")
        stringAdapter.toJson(writer, value_.successUrl)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(36) {
            append("GeneratedJsonAdapter(").append("OrderIdRequest").append(')')
        }
    }
}
