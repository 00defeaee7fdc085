/*
 * Converts the auth response between JSON and its data class through Moshi's streaming reader and
 * writer. fromJson reads the object once into nullable locals and builds the result only after
 * endObject, so checks for required fields run after every key has been seen. toJson writes all
 * eleven keys in a fixed order through the four adapters resolved in the constructor. The options
 * list and the when branches share index order and must change together.
 */
package ru.mivevik.auth.data.model.uzumId

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UzumIdAuthResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UzumIdAuthResponse>() {
    
    /**
     * selectName returns the index in this list: "id" gives 0 and "authCardCheckRefused" gives 10.
     * Any key not listed gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "hasPassword", "verified", "birthday", "firstName", "lastName", "locale", "citizenship", "pinfl", "gender", "authCardCheckRefused")
    
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * This primitive adapter serves the two required flags. verified can be null, so it uses the
     * boxed adapter below.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "hasPassword")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "verified")
    /**
     * This is the same String type as stringAdapter, but its results are stored without a null
     * check, so a JSON null leaves the optional field null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "birthday")

    override fun fromJson(reader: JsonReader): UzumIdAuthResponse {
        var id: String? = null
        var hasPassword: Boolean? = null
        var verified: Boolean? = null
        var birthday: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var locale: String? = null
        var citizenship: String? = null
        var pinfl: String? = null
        var gender: String? = null
        var authCardCheckRefused: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present but null id is rejected here. An absent id is caught later by
                // missingProperty. A repeated key overwrites the earlier value.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> hasPassword = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasPassword", "hasPassword", reader)
                // verified stays null both when the key holds null and when it is missing.
                2 -> verified = nullableBooleanAdapter.fromJson(reader)
                3 -> birthday = nullableStringAdapter.fromJson(reader)
                4 -> firstName = nullableStringAdapter.fromJson(reader)
                5 -> lastName = nullableStringAdapter.fromJson(reader)
                6 -> locale = nullableStringAdapter.fromJson(reader)
                7 -> citizenship = nullableStringAdapter.fromJson(reader)
                8 -> pinfl = nullableStringAdapter.fromJson(reader)
                9 -> gender = nullableStringAdapter.fromJson(reader)
                10 -> authCardCheckRefused = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authCardCheckRefused", "authCardCheckRefused", reader)
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name is skipped first and
                    // then its whole value, however nested, which keeps the reader on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        
        // For example, a body with id and hasPassword but no authCardCheckRefused gets this far
        // and throws missingProperty for that field.
        return UzumIdAuthResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            hasPassword = hasPassword ?: throw Util.missingProperty("hasPassword", "hasPassword", reader),
            verified = verified,
            birthday = birthday,
            firstName = firstName,
            lastName = lastName,
            locale = locale,
            citizenship = citizenship,
            pinfl = pinfl,
            gender = gender,
            authCardCheckRefused = authCardCheckRefused ?: throw Util.missingProperty("authCardCheckRefused", "authCardCheckRefused", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UzumIdAuthResponse?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("hasPassword")
        booleanAdapter.toJson(writer, value_.hasPassword)
        writer.name("verified")
        // An unset nullable field is passed to the writer as null. Whether its key still appears
        // depends on the writer's serializeNulls setting.
        nullableBooleanAdapter.toJson(writer, value_.verified)
        writer.name("birthday")
        nullableStringAdapter.toJson(writer, value_.birthday)
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("locale")
        nullableStringAdapter.toJson(writer, value_.locale)
        writer.name("citizenship")
        nullableStringAdapter.toJson(writer, value_.citizenship)
        writer.name("pinfl")
        nullableStringAdapter.toJson(writer, value_.pinfl)
        writer.name("gender")
        nullableStringAdapter.toJson(writer, value_.gender)
        writer.name("authCardCheckRefused")
        booleanAdapter.toJson(writer, value_.authCardCheckRefused)
        writer.endObject()
    }

    /**
     * The capacity 40 is the exact label length: a 21-character prefix, 18 characters of class
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("UzumIdAuthResponse").append(')')
    }
}
