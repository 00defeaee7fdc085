/*
 * Reads a four-field payment option and writes the fields back in the order of RESPONSE_NAMES. id
 * and paymentPerMonth go through c_2.b, active goes through c_2.f, and type maps to and from
 * ProductPaymentOptionType by its rawValue. All four fields are required.
 */
package app.graphql.adapters

import app.search.input.ProductPaymentOptionType
import q9.a_2
import q9.c_2
import q9.m_2
import u9.e_2
import u9.f_2

object ProductTypeAdapter : a_2<SolroZaQlModel.PaymentOption> {
    val RESPONSE_NAMES = listOf("id", "type", "active", "paymentPerMonth")

    override fun a(reader: e_2, customScalarAdapters: m_2): SolroZaQlModel.PaymentOption {
        var id: Int? = null
        var type: ProductPaymentOptionType? = null
        var active: Boolean? = null
        var paymentPerMonth: Int? = null
        while (true) {
            // Branch numbers match positions in RESPONSE_NAMES, for example "type" is 1 and
            // "paymentPerMonth" is 3, so reordering that list means renumbering these branches.
            // Any other value ends the loop.
            when (reader.U0(RESPONSE_NAMES)) {
                0 -> id = c_2.b.a(reader, customScalarAdapters)
                1 -> {
                    // The !! throws if nextString returns null. Each read scans every enum
                    // constant in turn, and values() allocates a new array on each call.
                    val rawValue = reader.nextString()!!
                    // Unrecognised raw values fall back to UNKNOWN__
                    type = ProductPaymentOptionType.values().find {
                        it.rawValue == rawValue
                    } ?: ProductPaymentOptionType.UNKNOWN__
                }
                2 -> active = c_2.f.a(reader, customScalarAdapters)
                3 -> paymentPerMonth = c_2.b.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Any field that was never read is still null here, and its !! throws
        // NullPointerException.
        return SolroZaQlModel.PaymentOption(
                id = id!!,
                type = type!!,
                active = active!!,
                paymentPerMonth = paymentPerMonth!!
        )
    }

    override fun b(
        writer: f_2,
        customScalarAdapters: m_2,
        value: SolroZaQlModel.PaymentOption
    ) {
        writer.i1("id")
        c_2.b.b(writer, customScalarAdapters, value.id)
        writer.i1("type")
        // Only the enum's rawValue is written. A value read as UNKNOWN__ is written with
        // UNKNOWN__'s own rawValue, not the string originally read.
        val type = value.type
        writer.M(type.rawValue)
        writer.i1("active")
        c_2.f.b(writer, customScalarAdapters, value.active)
        writer.i1("paymentPerMonth")
        c_2.b.b(writer, customScalarAdapters, value.paymentPerMonth)
    }
}
