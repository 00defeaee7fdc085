/*
 * Reads and writes UserProperties as a JSON object with seven keys, none of them required.
 * fromJson fills one local per key, leaves null any key that is absent and skips unknown keys.
 * Because the class declares no defaults, it then calls the constructor with all seven values.
 * toJson writes every key in the same order as the options list.
 */
package ru.mivevik.analytics.mivevik.impl.data.model

import com.telsatro.keanalytics.data_classes.Language as LanguageModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class UserPropertiesJsonAdapter(moshi: Moshi) : JsonAdapter<UserProperties>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "account_id",
        "install_id",
        "firebase_app_instance_id",
        "appsflyer_id",
        "facebook_anon_id",
        "adjust_id",
        "language"
    )

    /**
     * Asks for the boxed Long type, so the adapter matches the nullable accountId field rather
     * than a primitive long.
     */
    private val accountIdAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType, emptySet(), "accountId"
    )

    /**
     * One String adapter serves all five string fields, both when reading and when writing.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "installId"
    )

    private val languageModelAdapter: JsonAdapter<LanguageModel?> = moshi.adapter(
        LanguageModel::class.java, emptySet(), "languageModel"
    )

    override fun fromJson(reader: JsonReader): UserProperties {
        reader.beginObject()
        var accountId: Long? = null
        var installId: String? = null
        var firebaseAppInstanceId: String? = null
        var appsflyerId: String? = null
        var facebookId: String? = null
        var adjustId: String? = null
        var languageModel: LanguageModel? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each branch takes whatever its adapter returns, including null for a JSON null,
                // and a repeated key overwrites the earlier value.
                0 -> accountId = accountIdAdapter.fromJson(reader)
                1 -> installId = stringAdapter.fromJson(reader)
                2 -> firebaseAppInstanceId = stringAdapter.fromJson(reader)
                3 -> appsflyerId = stringAdapter.fromJson(reader)
                4 -> facebookId = stringAdapter.fromJson(reader)
                5 -> adjustId = stringAdapter.fromJson(reader)
                6 -> languageModel = languageModelAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UserProperties(
            accountId, installId, firebaseAppInstanceId, appsflyerId, facebookId, adjustId,
            languageModel
        )
    }

    override fun toJson(writer: JsonWriter, value: UserProperties?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key name is written even when its field is null, and the null is handed to that
        // field's adapter.
        writer.name("account_id")
        accountIdAdapter.toJson(writer, value.accountId)
        writer.name("install_id")
        stringAdapter.toJson(writer, value.installId)
        writer.name("firebase_app_instance_id")
        stringAdapter.toJson(writer, value.firebaseAppInstanceId)
        writer.name("appsflyer_id")
        stringAdapter.toJson(writer, value.appsflyerId)
        writer.name("facebook_anon_id")
        stringAdapter.toJson(writer, value.facebookId)
        writer.name("adjust_id")
        stringAdapter.toJson(writer, value.adjustId)
        writer.name("language")
        languageModelAdapter.toJson(writer, value.languageModel)
        writer.endObject()
    }

    /**
     * Returns a fixed label holding the target type's name; 36 is only the builder's initial
     * capacity.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("UserProperties").append(')')
    }
}
