/*
 * Converts LanronexProfile to and from a JSON object with seven keys. The constructor asks Moshi
 * once for an adapter per field type, and the three String fields share one adapter. fromJson
 * collects values into locals by the index that selectName returns for options, then builds the
 * profile. toJson writes the keys back in the same order as options.
 */
package uz.uzum.feature.lanronex.impl.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class LanronexProfileJsonAdapter(moshi: Moshi) : JsonAdapter<LanronexProfile>() {
    /**
     * The order of these keys fixes the indexes 0 to 6 in the when of fromJson, so adding or
     * reordering a key means changing both places.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("videosInfo", "streamInfo", "creatorsInfo", "accountId", "firstName", "lastName", "hash")

    private val videosInfoAdapter: JsonAdapter<UserVideoInfo?> = moshi.adapter(UserVideoInfo::class.java, emptySet(), "videosInfo")

    private val streamInfoAdapter: JsonAdapter<UserStreamsInfo?> = moshi.adapter(UserStreamsInfo::class.java, emptySet(), "streamInfo")

    private val creatorsInfoAdapter: JsonAdapter<UserCreatorsInfo?> = moshi.adapter(UserCreatorsInfo::class.java, emptySet(), "creatorsInfo")

    /**
     * javaObjectType requests the boxed Long, so accountId can hold null.
     */
    private val accountIdAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "accountId")

    /**
     * This one adapter serves firstName, lastName and hash, since all three are nullable Strings.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "firstName")

    override fun fromJson(reader: JsonReader): LanronexProfile {
        var userVideoInfo: UserVideoInfo? = null
        var userStreamsInfo: UserStreamsInfo? = null
        var userCreatorsInfo: UserCreatorsInfo? = null
        var l: Long? = null
        var string: String? = null
        var string2: String? = null
        var string3: String? = null
        reader.beginObject()
        // No field is required, so {} gives a profile of all nulls. A key seen twice keeps its
        // last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> userVideoInfo = videosInfoAdapter.fromJson(reader)
                1 -> userStreamsInfo = streamInfoAdapter.fromJson(reader)
                2 -> userCreatorsInfo = creatorsInfoAdapter.fromJson(reader)
                3 -> l = accountIdAdapter.fromJson(reader)
                4 -> string = stringAdapter.fromJson(reader)
                5 -> string2 = stringAdapter.fromJson(reader)
                6 -> string3 = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Named arguments tie each local to its field. For example, string2 comes from key
        // lastName at index 5.
        return LanronexProfile(
            videosInfo = userVideoInfo,
            streamInfo = userStreamsInfo,
            creatorsInfo = userCreatorsInfo,
            accountId = l,
            firstName = string,
            lastName = string2,
            hash = string3
        )
    }

    override fun toJson(writer: JsonWriter, value: LanronexProfile?) {
        // Every field is passed to its adapter, including null ones. Nested objects are written by
        // their own adapters.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("videosInfo")
        videosInfoAdapter.toJson(writer, value.videosInfo)
        writer.name("streamInfo")
        streamInfoAdapter.toJson(writer, value.streamInfo)
        writer.name("creatorsInfo")
        creatorsInfoAdapter.toJson(writer, value.creatorsInfo)
        writer.name("accountId")
        accountIdAdapter.toJson(writer, value.accountId)
        writer.name("firstName")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("hash")
        stringAdapter.toJson(writer, value.hash)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LanronexProfile)".let { builderAction ->
        StringBuilder(39).apply {
            append(builderAction)
        }.toString()
    }
}
