/*
 * Converts UserVideoInfo to and from a JSON object with four list keys, all handled by one shared
 * List<Int> adapter. fromJson fills local variables and clears one mask bit per key read. When all
 * four keys were present it calls the plain constructor; otherwise it calls the cached Kotlin
 * defaults constructor, so missing lists get their empty defaults. toJson writes every key in
 * declaration order.
 */
package uz.uzum.feature.lanronex.impl.data.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UserVideoInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserVideoInfo>() {
    /**
     * selectName returns indices 0 to 3 in this order, and they map to mask bits 0 to 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "videoLiked", "videoBlocked", "videoNotInteresting", "videoReported"
    )

    private val listAdapter: JsonAdapter<List<Int>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
        emptySet(), "videoLiked"
    )

    /**
     * Looked up by reflection in the first call that needs defaults, then reused by later calls.
     */
    @Volatile
    private var constructorRef: Constructor<UserVideoInfo>? = null

    override fun toString(): String = "GeneratedJsonAdapter(UserVideoInfo)"

    override fun fromJson(reader: JsonReader): UserVideoInfo {
        // All 32 bits start set. Bits 0 to 3 stand for videoLiked, videoBlocked,
        // videoNotInteresting and videoReported.
        var _mask0 = -1
        var videoLiked: List<Int>? = null
        var videoBlocked: List<Int>? = null
        var videoNotInteresting: List<Int>? = null
        var videoReported: List<Int>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for any list throws instead of using the default. If a key
                    // repeats, the last value wins.
                    videoLiked = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "videoLiked", "videoLiked", reader
                    )
                    _mask0 = _mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    videoBlocked = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "videoBlocked", "videoBlocked", reader
                    )
                    _mask0 = _mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    videoNotInteresting = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "videoNotInteresting", "videoNotInteresting", reader
                    )
                    // 0xfffffffb clears bit 2, and 0xfffffff7 below clears bit 3.
                    _mask0 = _mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    videoReported = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "videoReported", "videoReported", reader
                    )
                    _mask0 = _mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown keys and their values are skipped, so extra fields do not break
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 has the low four bits cleared, meaning all four keys were read. If only
        // videoLiked and videoReported arrive, the mask is 0xfffffff6, with bits 1 and 2 still
        // set.
        if (_mask0 == 0xfffffff0.toInt()) {
            return UserVideoInfo(
                videoLiked as List<Int>, videoBlocked as List<Int>,
                videoNotInteresting as List<Int>, videoReported as List<Int>
            )
        } else {
            val localConstructor: Constructor<UserVideoInfo> = this.constructorRef
                ?: UserVideoInfo::class.java.getDeclaredConstructor(
                    List::class.java, List::class.java, List::class.java, List::class.java,
                    Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }
            // With mask 0xfffffff6, the defaults constructor replaces the null videoBlocked and
            // videoNotInteresting with empty lists. The final null fills the marker parameter.
            return localConstructor.newInstance(
                videoLiked, videoBlocked, videoNotInteresting, videoReported,
                _mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: UserVideoInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("videoLiked")
        listAdapter.toJson(writer, value.videoLiked)
        writer.name("videoBlocked")
        listAdapter.toJson(writer, value.videoBlocked)
        writer.name("videoNotInteresting")
        listAdapter.toJson(writer, value.videoNotInteresting)
        writer.name("videoReported")
        listAdapter.toJson(writer, value.videoReported)
        writer.endObject()
    }
}
