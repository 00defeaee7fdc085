/*
 * Converts UserProperties to and from a JSON object with Moshi. Reading walks the object's keys
 * and matches each one against the options table. It decodes the value with a type-specific
 * delegate adapter and clears that field's bit in a mask. The mask then picks either the plain
 * constructor or a cached reflective call to Kotlin's defaults constructor. Writing emits all
 * eight keys in a fixed order, so the options order, the when indices, the mask bits and the
 * constructor argument order must stay aligned.
 */
package com.telsatro.keanalytics.data_classes

import java.lang.reflect.Constructor
import java.util.UUID
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class UserPropertiesJsonAdapter(moshi: Moshi) : JsonAdapter<UserProperties>() {
    /**
     * selectName returns the position in this list, from 0 for account_id to 7 for adjust_id, and
     * -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("account_id",
        "install_id",
        "firebase_app_instance_id",
        "my_tracker_instance_id",
        "appsflyer_id",
        "facebook_anon_id",
        "language",
        "adjust_id")

    /**
     * Delegate adapters are built once per adapter instance; the last argument names the field for
     * Moshi's error messages.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        setOf(), "accountId")

    private val nullableUUIDAdapter: JsonAdapter<UUID?> = moshi.adapter(UUID::class.java,
        setOf(), "installId")

    /**
     * Shared by all five String properties, not just the one named here.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        setOf(), "firebaseAppInstanceId")

    private val nullableLanguageAdapter: JsonAdapter<Language?> = moshi.adapter(Language::class.java,
        setOf(), "language")

    @Volatile
    private var constructorRef: Constructor<UserProperties>? = null

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("UserProperties").append(')') }

    override fun fromJson(reader: JsonReader): UserProperties {
        var accountId: Int? = null
        var installId: UUID? = null
        var firebaseAppInstanceId: String? = null
        var myTrackerInstanceId: String? = null
        var appsflyerId: String? = null
        var facebookAnonId: String? = null
        var language: Language? = null
        var adjustId: String? = null
        // All bits start set and each key read clears its own bit, so a bit still set means that
        // key was absent and its parameter takes the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // accountId
                    accountId = nullableIntAdapter.fromJson(reader)
                    // Bit 0 is account_id; an explicit JSON null still clears the bit, and a
                    // repeated key overwrites the value while the bit stays cleared.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // installId
                    installId = nullableUUIDAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // firebaseAppInstanceId
                    firebaseAppInstanceId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    // myTrackerInstanceId
                    myTrackerInstanceId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    // appsflyerId
                    appsflyerId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    // facebookAnonId
                    facebookAnonId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    // language
                    language = nullableLanguageAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    // adjustId
                    adjustId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    // Consumes both the name and its value, so the reader is left at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only bits 0 to 7 belong to parameters, so 0xffffff00 means all eight keys were seen. For
        // example, input with only account_id and language clears bits 0 and 6, which gives
        // 0xffffffbe and sends control to the reflective path.
        return if (mask0 == 0xffffff00.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            UserProperties(
                accountId = accountId,
                installId = installId,
                firebaseAppInstanceId = firebaseAppInstanceId,
                myTrackerInstanceId = myTrackerInstanceId,
                appsflyerId = appsflyerId,
                facebookAnonId = facebookAnonId,
                language = language,
                adjustId = adjustId
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<UserProperties> =
                this.constructorRef ?:
                UserProperties::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    UUID::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Language::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The synthetic constructor uses the declared default, which is null for every
            // property here, for each parameter whose mask bit is still set, and it takes a null
            // marker last.
            localConstructor.newInstance(accountId,
                installId,
                firebaseAppInstanceId,
                myTrackerInstanceId,
                appsflyerId,
                facebookAnonId,
                language,
                adjustId,
                mask0,
                /*DefaultConstructorMarker*/null)
        }
    }

    /**
     * A null value is rejected rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: UserProperties?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written even when its property is null; the delegate adapter writes the
        // null, and whether it appears in the output depends on the writer's null serialization
        // setting.
        writer.name("account_id")
        nullableIntAdapter.toJson(writer, value_.accountId)
        writer.name("install_id")
        nullableUUIDAdapter.toJson(writer, value_.installId)
        writer.name("firebase_app_instance_id")
        nullableStringAdapter.toJson(writer, value_.firebaseAppInstanceId)
        writer.name("my_tracker_instance_id")
        nullableStringAdapter.toJson(writer, value_.myTrackerInstanceId)
        writer.name("appsflyer_id")
        nullableStringAdapter.toJson(writer, value_.appsflyerId)
        writer.name("facebook_anon_id")
        nullableStringAdapter.toJson(writer, value_.facebookAnonId)
        writer.name("language")
        nullableLanguageAdapter.toJson(writer, value_.language)
        writer.name("adjust_id")
        nullableStringAdapter.toJson(writer, value_.adjustId)
        writer.endObject()
    }
}
