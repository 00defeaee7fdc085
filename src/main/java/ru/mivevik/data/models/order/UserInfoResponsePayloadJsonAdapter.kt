/*
 * Converts UserInfoResponsePayload to and from JSON for the adapter base q_2, using one
 * sub-adapter per value type taken from the c0_2 it is given. Reading matches keys against
 * options, and writing emits all eight names in a fixed order. The options list, the branches of
 * the when and the order of writes must stay aligned.
 */
package ru.mivevik.data.models.order

import nn.c0_2
import nn.q_2
import nn.t_2
import nn.y_2

class UserInfoResponsePayloadJsonAdapter(
  moshi: c0_2
) : q_2<UserInfoResponsePayload>() {
  /**
   * A key's position here is the index the when in fromJson handles: "phone" is 4 and "birthDate"
   * is 7, so reordering this list needs the same change there.
   */
  private val options: t_2.a_2 = t_2.a_2.a(
      "email",
      "firstname",
      "lastname",
      "patronymic",
      "phone",
      "sex",
      "deliveryDto",
      "birthDate")

  /**
   * One String adapter is shared by all six string properties.
   */
  private val stringAdapter: q_2<String?> = moshi.c(String::class.java, emptySet(),
      "email")

  private val deliveryDtoAdapter: q_2<DeliveryDto?> =
      moshi.c(DeliveryDto::class.java, emptySet(), "deliveryDto")

  /**
   * javaObjectType yields the boxed java.lang.Long, so a null birthDate can pass through.
   */
  private val longAdapter: q_2<Long?> = moshi.c(Long::class.javaObjectType,
      emptySet(), "birthDate")

  /**
   * Every local starts null and only a matching index assigns it, so a missing key leaves its
   * property null and a repeated key keeps its last value.
   */
  override fun fromJson(reader: t_2): UserInfoResponsePayload? {
    reader.e()
    var email: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var patronymic: String? = null
    var phone: String? = null
    var sex: String? = null
    var deliveryDto: DeliveryDto? = null
    var birthDate: Long? = null
    while (reader.hasNext()) {
      when (reader.b0(options)) {
        -1 -> {
          // For an unmatched key (-1), skipValue is called and nothing is assigned.
          reader.f0()
          reader.skipValue()
        }
        0 -> email = stringAdapter.fromJson(reader)
        1 -> firstName = stringAdapter.fromJson(reader)
        2 -> lastName = stringAdapter.fromJson(reader)
        3 -> patronymic = stringAdapter.fromJson(reader)
        4 -> phone = stringAdapter.fromJson(reader)
        5 -> sex = stringAdapter.fromJson(reader)
        6 -> deliveryDto = deliveryDtoAdapter.fromJson(reader)
        7 -> birthDate = longAdapter.fromJson(reader)
      }
    }
    reader.k()
    return UserInfoResponsePayload(
        email = email,
        firstname = firstName,
        lastname = lastName,
        patronymic = patronymic,
        phone = phone,
        sex = sex,
        deliveryDto = deliveryDto,
        birthDate = birthDate)
  }

  override fun toJson(writer: y_2, value_: UserInfoResponsePayload?) {
    // A null payload throws before anything is written. For a non-null payload, null properties
    // are still written under their names.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.e()
    writer.V("email")
    stringAdapter.toJson(writer, value_.email)
    writer.V("firstname")
    stringAdapter.toJson(writer, value_.firstname)
    writer.V("lastname")
    stringAdapter.toJson(writer, value_.lastname)
    writer.V("patronymic")
    stringAdapter.toJson(writer, value_.patronymic)
    writer.V("phone")
    stringAdapter.toJson(writer, value_.phone)
    writer.V("sex")
    stringAdapter.toJson(writer, value_.sex)
    writer.V("deliveryDto")
    deliveryDtoAdapter.toJson(writer, value_.deliveryDto)
    writer.V("birthDate")
    longAdapter.toJson(writer, value_.birthDate)
    writer.n()
  }

  /**
   * 45 = 21 for "GeneratedJsonAdapter(" + 23 for the class name + 1 for ')'.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("UserInfoResponsePayload").append(')')
  }
}
