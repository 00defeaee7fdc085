/*
 * Converts LanronexRecommendation to and from a JSON object holding a videoIds array of integers.
 * fromJson records in a bit mask whether the key was seen. If it was seen, the code calls the
 * constructor directly. If not, it calls Kotlin's default-argument constructor by reflection so
 * that emptyList() applies.
 */
package uz.uzum.feature.lanronex.impl.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

internal class LanronexRecommendationJsonAdapter(moshi: Moshi) : JsonAdapter<LanronexRecommendation>() {

    private val options: JsonReader.Options = JsonReader.Options.of("videoIds")

    /**
     * The element type is the boxed Integer, as a Kotlin List<Int> holds at runtime.
     */
    private val videoIdsAdapter: JsonAdapter<List<Int>> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, Int::class.javaObjectType), emptySet(), "videoIds")

    @Volatile
    private var constructorRef: Constructor<LanronexRecommendation>? = null

    override fun fromJson(reader: JsonReader): LanronexRecommendation {
        var list: List<Int>? = null
        // Bit 0 is cleared once videoIds has been read; a set bit makes the constructor use its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for videoIds throws instead of falling back to the default.
                    list = videoIdsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videoIds", "videoIds", reader)
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 is -1 with bit 0 cleared, which means videoIds was read and list is non-null.
        if (mask0 == -2) {
            return LanronexRecommendation(videoIds = list as List<Int>)
        } else {
            val localConstructor: Constructor<LanronexRecommendation> = this.constructorRef
                ?: LanronexRecommendation::class.java.getDeclaredConstructor(
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // For input {}, mask0 stays -1 and list is null, and the set bit makes the constructor
            // substitute emptyList(). The trailing null fills the marker parameter.
            return localConstructor.newInstance(list, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: LanronexRecommendation?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("videoIds")
        videoIdsAdapter.toJson(writer, value.videoIds)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LanronexRecommendation)".let { builderAction ->
        StringBuilder(46).apply {
            append(builderAction)
        }.toString()
    }
}
