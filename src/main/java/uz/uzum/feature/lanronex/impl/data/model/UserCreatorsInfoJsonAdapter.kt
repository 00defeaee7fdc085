/*
 * Reads and writes UserCreatorsInfo as a JSON object with one key, creatorsBlocked, and hands the
 * list itself to a List<Int> adapter taken from the Moshi instance. fromJson records in a bit mask
 * whether the key was seen, then picks either the plain constructor or the Kotlin defaults
 * constructor. toJson always writes the key.
 */
package uz.uzum.feature.lanronex.impl.data.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UserCreatorsInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserCreatorsInfo>() {
    /**
     * selectName returns index 0 for creatorsBlocked and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("creatorsBlocked")

    private val listAdapter: JsonAdapter<List<Int>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
        emptySet(), "creatorsBlocked"
    )

    /**
     * Filled by the first fromJson call that needs the defaults constructor, then reused by later
     * calls.
     */
    @Volatile
    private var constructorRef: Constructor<UserCreatorsInfo>? = null

    override fun toString(): String = "GeneratedJsonAdapter(UserCreatorsInfo)"

    override fun fromJson(reader: JsonReader): UserCreatorsInfo {
        // -1 has every bit set. Bit 0 stands for creatorsBlocked and is cleared once the key is
        // read, so a bit still set at the end means "use the default".
        var _mask0 = -1
        var creatorsBlocked: List<Int>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws here rather than falling back to the default
                    // list. A repeated key just overwrites the earlier value.
                    creatorsBlocked = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "creatorsBlocked", "creatorsBlocked", reader
                    )
                    _mask0 = _mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe means only bit 0 was cleared, so the value came from the JSON and the normal
        // constructor is enough. For example, {} leaves the mask at -1 and takes the else branch.
        if (_mask0 == 0xfffffffe.toInt()) {
            return UserCreatorsInfo(creatorsBlocked as List<Int>)
        } else {
            val localConstructor: Constructor<UserCreatorsInfo> = this.constructorRef
                ?: UserCreatorsInfo::class.java.getDeclaredConstructor(
                    List::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }
            // The mask tells the defaults constructor which parameters to replace: with -1, the
            // null creatorsBlocked becomes listOf(). The trailing null fills the marker parameter.
            return localConstructor.newInstance(creatorsBlocked, _mask0, null)
        }
    }

    /**
     * Throws on a null value instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: UserCreatorsInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("creatorsBlocked")
        listAdapter.toJson(writer, value.creatorsBlocked)
        writer.endObject()
    }
}
