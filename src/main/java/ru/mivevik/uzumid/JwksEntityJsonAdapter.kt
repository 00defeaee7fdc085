/*
 * Converts key sets to and from JSON with Moshi, handing each list element to the adapter Moshi
 * supplies for public key entries. While reading, a bit mask records which defaultable constructor
 * parameters appeared. When all of them did, the data class is built directly; otherwise a
 * synthetic constructor, found by reflection and cached in a volatile field, receives the mask so
 * Kotlin fills in defaults.
 */
package ru.mivevik.uzumid

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class JwksEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<JwksEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("keys")

    private val nullableListOfJwtPublicKeyEntityAdapter:
            JsonAdapter<List<JwtPublicKeyEntity>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
                JwtPublicKeyEntity::class.java), emptySet(), "propertyKeys")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("JwksEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): JwksEntity {
        reader.beginObject()
        var propertyKeys: List<JwtPublicKeyEntity>? = null

        // All bits start set; reading "keys" clears bit 0, so -1 becomes -2.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    propertyKeys = nullableListOfJwtPublicKeyEntityAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                -1 -> {
                    // Names outside the options come back as -1 and are skipped along with their
                    // values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 means "keys" appeared, even as an explicit null, so no default applies; for example
        // {} leaves -1 and takes the reflective path, which yields the default null.
        return if (mask0 == -2) {
            JwksEntity(
                propertyKeys = propertyKeys
            )
        } else {
            @Suppress("RemoveExplicitTypeArguments")
            val localConstructor: Constructor<JwksEntity> =
                this.constructorRef ?: JwksEntity::class.java.getDeclaredConstructor(List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            localConstructor.newInstance(
                propertyKeys,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: JwksEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("keys")
        nullableListOfJwtPublicKeyEntityAdapter.toJson(writer, value_.propertyKeys)
        writer.endObject()
    }

    /**
     * Filled on first use; concurrent first calls may each look the constructor up and store it.
     */
    @Volatile
    private var constructorRef: Constructor<JwksEntity>? = null
}
