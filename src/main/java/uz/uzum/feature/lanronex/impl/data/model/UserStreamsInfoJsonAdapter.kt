/*
 * Maps UserStreamsInfo to and from a JSON object with the keys streamLiked and streamBeleld, using
 * one List<Int> adapter for both lists. fromJson clears one mask bit per key it reads. Unless both
 * keys arrived, it builds the object through the Kotlin defaults constructor, so absent lists
 * become empty. toJson writes both keys every time.
 */
package uz.uzum.feature.lanronex.impl.data.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UserStreamsInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserStreamsInfo>() {
    /**
     * Positions match the when branches: 0 is streamLiked and 1 is streamBeleld.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("streamLiked", "streamBeleld")

    /**
     * One adapter serves both fields because they have the same List<Int> type.
     */
    private val listAdapter: JsonAdapter<List<Int>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
        emptySet(), "streamLiked"
    )

    @Volatile
    private var constructorRef: Constructor<UserStreamsInfo>? = null

    override fun toString(): String = "GeneratedJsonAdapter(UserStreamsInfo)"

    override fun fromJson(reader: JsonReader): UserStreamsInfo {
        // Bit 0 tracks streamLiked and bit 1 tracks streamBelled. A bit still set at the end marks
        // a parameter left to its default.
        var _mask0 = -1
        var streamLiked: List<Int>? = null
        var streamBelled: List<Int>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    streamLiked = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "streamLiked", "streamLiked", reader
                    )
                    _mask0 = _mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // The error names both the property streamBelled and the JSON key
                    // streamBeleld, because the two differ.
                    streamBelled = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "streamBelled",
                        "streamBeleld",
                        reader
                    )
                    // 0xfffffffd clears only bit 1.
                    _mask0 = _mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is -1 with bits 0 and 1 cleared, so both keys were present. If the JSON has
        // only streamLiked, the mask is 0xfffffffe and the else branch runs.
        if (_mask0 == 0xfffffffc.toInt()) {
            return UserStreamsInfo(streamLiked as List<Int>, streamBelled as List<Int>)
        } else {
            val localConstructor: Constructor<UserStreamsInfo> = this.constructorRef
                ?: UserStreamsInfo::class.java.getDeclaredConstructor(
                    List::class.java,
                    List::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }
            // In that example bit 1 is still set, so the defaults constructor replaces the null
            // streamBelled with listOf() and keeps streamLiked as parsed.
            return localConstructor.newInstance(streamLiked, streamBelled, _mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: UserStreamsInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("streamLiked")
        listAdapter.toJson(writer, value.streamLiked)
        // The key written is streamBeleld, the same key fromJson reads, so written output parses
        // back into the same fields.
        writer.name("streamBeleld")
        listAdapter.toJson(writer, value.streamBelled)
        writer.endObject()
    }
}
