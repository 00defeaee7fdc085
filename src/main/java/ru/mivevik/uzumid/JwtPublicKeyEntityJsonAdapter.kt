/*
 * Reads and writes single public key entries with Moshi. fromJson walks the object's names, stores
 * each known value and clears one mask bit per defaultable property, with alg through use on bits
 * 0 to 4. kid has no default and is checked separately. After the object closes, a mask with all
 * five bits cleared calls the primary constructor. Any other mask goes to a cached synthetic
 * constructor that substitutes defaults for the bits still set. toJson writes all six names in a
 * fixed order.
 */
package ru.mivevik.uzumid

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class JwtPublicKeyEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<JwtPublicKeyEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("alg", "kty", "crv", "x", "use",
            "kid")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "alg")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "kid")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("JwtPublicKeyEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): JwtPublicKeyEntity {
        reader.beginObject()
        var alg: String? = null
        var kty: String? = null
        var crv: String? = null
        var x: String? = null
        var use: String? = null
        var kid: String? = null

        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is kept as null rather than replaced by "EdDSA",
                    // because the bit is still cleared.
                    alg = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    kty = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    crv = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    x = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (8.inv())
                }
                4 -> {
                    use = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (16.inv())
                }
                5 -> {
                    // An explicit null kid fails here at once; an absent kid fails later with a
                    // missing-property error when the object is built.
                    kid = stringAdapter.fromJson(reader)
                    if (kid == null) {
                        throw Util.unexpectedNull("kid", "kid", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -32 is -1 with bits 0 to 4 cleared. For example, {"kid":"k1","x":"abc"} clears only bit
        // 3, giving -9, so the reflective path runs and alg, kty, crv and use take their defaults.
        return if (mask0 == -32) {
            JwtPublicKeyEntity(
                alg = alg,
                kty = kty,
                crv = crv,
                x = x,
                use = use,
                kid = kid ?: throw Util.missingProperty("kid", "kid", reader)
            )
        } else {
            // The synthetic constructor takes the six properties, then the int mask and a marker
            // argument, which is passed here as null.
            @Suppress("RemoveExplicitTypeArguments")
            val localConstructor: Constructor<JwtPublicKeyEntity> =
                this.constructorRef ?: JwtPublicKeyEntity::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            localConstructor.newInstance(
                alg,
                kty,
                crv,
                x,
                use,
                kid ?: throw Util.missingProperty("kid", "kid", reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: JwtPublicKeyEntity?) {
        // Null entries are refused rather than written; callers needing them must wrap this
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Null property values are written or dropped according to the writer's serializeNulls
        // setting.
        writer.name("alg")
        nullableStringAdapter.toJson(writer, value_.alg)
        writer.name("kty")
        nullableStringAdapter.toJson(writer, value_.kty)
        writer.name("crv")
        nullableStringAdapter.toJson(writer, value_.crv)
        writer.name("x")
        nullableStringAdapter.toJson(writer, value_.x)
        writer.name("use")
        nullableStringAdapter.toJson(writer, value_.use)
        writer.name("kid")
        stringAdapter.toJson(writer, value_.kid)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<JwtPublicKeyEntity>? = null
}
