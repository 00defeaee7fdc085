/*
 * Converts Promotion to and from JSON with Moshi. fromJson records which of the three keys it saw
 * by clearing bits in mask0. When all three were seen it calls the primary constructor. Otherwise
 * it calls Kotlin's defaults constructor by reflection, so omitted properties take their declared
 * defaults. That constructor is looked up once and then cached in constructorRef.
 */
package ru.mivevik.feature.payment.methods.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PromotionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Promotion>() {
    /**
     * Index 0 selects type, 1 selects link and 2 selects text. Each index matches one bit in
     * mask0.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "link", "text")

    private val typeAdapter: JsonAdapter<Promotion.PromotionType?> =
        moshi.adapter(Promotion.PromotionType::class.java, emptySet(), "type")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "link")

    @Volatile
    private var constructorRef: Constructor<Promotion>? = null

    public override fun fromJson(reader: JsonReader): Promotion {
        var type: Promotion.PromotionType? = null
        var link: String? = null
        var text: String? = null
        // All bits start set. Bit 0 stands for type, bit 1 for link and bit 2 for text, and
        // reading a key clears its bit, even when the value read is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    type = this.typeAdapter.fromJson(reader)
                    mask0 = mask0 and (0x1.inv())
                }
                1 -> {
                    link = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x2.inv())
                }
                2 -> {
                    text = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x4.inv())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with the low three bits cleared, meaning every key was present. With
        // only link present, mask0 is 0xfffffffd, so bits 0 and 2 stay set and the defaults path
        // fills in type and text.
        if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Promotion(
                type = type,
                link = link,
                text = text
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Promotion> = this.constructorRef ?:
                    Promotion::class.java.getDeclaredConstructor(Promotion.PromotionType::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType!!,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it }
            // The mask tells the constructor which arguments to replace with defaults. The
            // trailing null fills the marker parameter.
            return localConstructor.newInstance(
                type,
                link,
                text,
                mask0,
                null
            )
        }
    }

    /**
     * A null value throws. Otherwise all three keys are written in a fixed order, and null values
     * are passed on to the delegates.
     */
    public override fun toJson(writer: JsonWriter, `value`: Promotion?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        this.typeAdapter.toJson(writer, `value`.type)
        writer.name("link")
        this.stringAdapter.toJson(writer, `value`.link)
        writer.name("text")
        this.stringAdapter.toJson(writer, `value`.text)
        writer.endObject()
    }

    /**
     * 31 is 21 for "GeneratedJsonAdapter(", plus 9 for "Promotion", plus 1 for ")".
     */
    public override fun toString(): String = buildString(31) {
            append("GeneratedJsonAdapter(").append("Promotion").append(')')
    }
}
