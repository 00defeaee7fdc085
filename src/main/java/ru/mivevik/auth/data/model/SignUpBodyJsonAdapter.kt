/*
 * Reads and writes SignUpBody as a five-key JSON object. It uses a nullable String adapter for
 * email and phoneNumber and a non-null one for name, password and platform. fromJson fills local
 * variables as keys appear, in any order, skipping unknown keys, and then checks only the three
 * required ones. toJson always writes all five names in declaration order.
 */
package ru.mivevik.auth.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SignUpBodyJsonAdapter(moshi: Moshi) : JsonAdapter<SignUpBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("email", 
            "name", 
            "password", 
            "phoneNumber", 
            "platform")

    /**
     * Lets a JSON null through as Kotlin null, so email and phoneNumber accept both an explicit
     * null and an absent key, and the two give the same result.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "email")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    override fun toString(): String = "GeneratedJsonAdapter(SignUpBody)"

    override fun fromJson(reader: JsonReader): SignUpBody {
        var email: String? = null
        var name: String? = null
        var password: String? = null
        var phoneNumber: String? = null
        var platform: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // There is no null check here:
                // {"name":"a","password":"b","platform":"c","email":null} builds a SignUpBody with
                // email = null, and omitting email does the same.
                0 -> email = this.nullableStringAdapter.fromJson(reader)
                1 -> name = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                        reader)
                2 -> password = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
                        "password", reader)
                3 -> phoneNumber = this.nullableStringAdapter.fromJson(reader)
                4 -> platform = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform",
                        "platform", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Name, password and platform must each have been seen with a non-null value. Arguments
        // are evaluated in order, so if several are missing, name is reported first.
        return SignUpBody(
                email = email,
                name = name ?: throw Util.missingProperty("name", "name", reader),
                password = password ?: throw Util.missingProperty("password", "password", reader),
                phoneNumber = phoneNumber,
                platform = platform ?: throw Util.missingProperty("platform", "platform", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SignUpBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        this.nullableStringAdapter.toJson(writer, value_.email)
        writer.name("name")
        this.stringAdapter.toJson(writer, value_.name)
        writer.name("password")
        this.stringAdapter.toJson(writer, value_.password)
        writer.name("phoneNumber")
        // A null phoneNumber still has its name written; whether the null value appears in the
        // output depends on the writer's serializeNulls setting.
        this.nullableStringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("platform")
        this.stringAdapter.toJson(writer, value_.platform)
        writer.endObject()
    }
}
