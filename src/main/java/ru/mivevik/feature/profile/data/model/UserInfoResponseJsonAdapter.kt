/*
 * Moshi adapter that converts UserInfoResponse to and from a JSON object whose keys match its
 * property names. fromJson walks the keys once and routes each one, by its index in options, to
 * one of four delegate adapters taken from the given Moshi. It builds the object only after the
 * closing brace. The required strings firstname, patronymic and phone fail at once on null and
 * after the loop when absent, while nullable fields stay null when absent. toJson writes all seven
 * names in a fixed order.
 */
package ru.mivevik.feature.profile.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import ru.mivevik.data.models.order.DeliveryDto

class UserInfoResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserInfoResponse>() {
    /**
     * The order of these names fixes the indices matched in fromJson's when. Reordering one
     * without the other routes values to the wrong field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("firstname",
            "lastname",
            "patronymic",
            "phone",
            "sex",
            "deliveryDto",
            "birthDate")

    /**
     * This one String adapter is shared by firstname, patronymic and phone, and
     * nullableStringAdapter is shared by lastname and sex.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "firstname")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "lastname")

    private val deliveryDtoAdapter: JsonAdapter<DeliveryDto?> = moshi.adapter(DeliveryDto::class.java, emptySet(), "deliveryDto")

    /**
     * javaObjectType asks for the boxed Long, which lets a JSON null come back as null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "birthDate")

    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("UserInfoResponse").append(')') }

    /**
     * Example: {"firstname":"A","patronymic":"B","phone":"1","extra":0} yields null lastname, sex,
     * deliveryDto and birthDate and skips extra. Dropping phone makes missingProperty throw after
     * endObject.
     */
    override fun fromJson(reader: JsonReader): UserInfoResponse {
        var firstname: String? = null
        var lastname: String? = null
        var patronymic: String? = null
        var phone: String? = null
        var sex: String? = null
        var deliveryDto: DeliveryDto? = null
        var birthDate: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    firstname = this.stringAdapter.fromJson(reader)
                    if (firstname == null) {
                        throw unexpectedNull("firstname", "firstname", reader)
                    }
                }
                // A later duplicate key overwrites the earlier value, here and for every other
                // field.
                1 -> lastname = this.nullableStringAdapter.fromJson(reader)
                2 -> {
                    patronymic = this.stringAdapter.fromJson(reader)
                    if (patronymic == null) {
                        throw unexpectedNull("patronymic", "patronymic", reader)
                    }
                }
                3 -> {
                    phone = this.stringAdapter.fromJson(reader)
                    if (phone == null) {
                        throw unexpectedNull("phone", "phone", reader)
                    }
                }
                4 -> sex = this.nullableStringAdapter.fromJson(reader)
                5 -> deliveryDto = this.deliveryDtoAdapter.fromJson(reader)
                6 -> birthDate = this.nullableLongAdapter.fromJson(reader)
                // Unknown name: skip it together with its value.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UserInfoResponse(
            firstname = firstname ?: throw missingProperty("firstname", "firstname", reader),
            lastname = lastname,
            patronymic = patronymic ?: throw missingProperty("patronymic", "patronymic",
                    reader),
            phone = phone ?: throw missingProperty("phone", "phone", reader),
            sex = sex,
            deliveryDto = deliveryDto,
            birthDate = birthDate
        )
    }

    override fun toJson(writer: JsonWriter, value: UserInfoResponse?) {
        // Null values are refused; wrap the adapter in nullSafe() to write them.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Names go out in the same order as options, with one name call before each value.
        writer.beginObject()
        writer.name("firstname")
        this.stringAdapter.toJson(writer, value.firstname)
        writer.name("lastname")
        this.nullableStringAdapter.toJson(writer, value.lastname)
        writer.name("patronymic")
        this.stringAdapter.toJson(writer, value.patronymic)
        writer.name("phone")
        this.stringAdapter.toJson(writer, value.phone)
        writer.name("sex")
        this.nullableStringAdapter.toJson(writer, value.sex)
        writer.name("deliveryDto")
        this.deliveryDtoAdapter.toJson(writer, value.deliveryDto)
        writer.name("birthDate")
        this.nullableLongAdapter.toJson(writer, value.birthDate)
        writer.endObject()
    }
}
