/*
 * Converts CalculateCartResponse.OrderDiscountDto.Bundles.Items to and from JSON. fromJson matches
 * each name in the object against bundleItemIdPurchasePriceOptions, reads the value with the
 * matching child adapter, and builds Items after the loop. Both fields are required. toJson writes
 * the two fields in a fixed order.
 */
package ru.mivevik.api.model.response

import nn.c0_2
import nn.q_2
import nn.t_2
import nn.y_2
import pn.Util

class CalculateCartResponse_OrderDiscountDto_Bundles_ItemsJsonAdapter(moshi: c0_2) :
    q_2<CalculateCartResponse.OrderDiscountDto.Bundles.Items>() {
    /**
     * Entry order fixes the indices that fromJson handles: bundleItemId is 0 and purchasePrice is
     * 1. Reordering this list means reordering the when branches too.
     */
    private val bundleItemIdPurchasePriceOptions: t_2.a_2 = t_2.a_2.a(
        "bundleItemId", "purchasePrice")
    private val bundleItemIdAdapter: q_2<Long> = moshi.c(Long::class.javaPrimitiveType,
        emptySet(), "bundleItemId")
    private val purchasePriceAdapter: q_2<Double> = moshi.c(Double::class.javaPrimitiveType,
        emptySet(), "purchasePrice")
    override fun fromJson(reader: t_2): CalculateCartResponse.OrderDiscountDto.Bundles.Items {
        // These stay null until their key is read, which is how a missing field is detected after
        // the loop.
        var bundleItemId: Long? = null
        var purchasePrice: Double? = null
        reader.e()
        while (reader.hasNext()) {
                when (reader.b0(bundleItemIdPurchasePriceOptions)) {
                    -1 -> {
                        reader.f0()
                        reader.skipValue()
                    }
                    // A key that is present but decodes to null throws what Util.n returns at
                    // once, instead of waiting for the check after the loop.
                    0 -> bundleItemId = bundleItemIdAdapter.fromJson(reader) ?: throw Util.n(
                        "bundleItemId", "bundleItemId", reader)
                    1 -> purchasePrice = purchasePriceAdapter.fromJson(reader) ?: throw Util.n(
                        "purchasePrice", "purchasePrice", reader)
                }
            }
        reader.k()
        // A key that never appeared leaves its local null and throws what Util.h returns here.
        return CalculateCartResponse.OrderDiscountDto.Bundles.Items(
            bundleItemId = bundleItemId ?: throw Util.h("bundleItemId",
                "bundleItemId", reader),
            purchasePrice = purchasePrice ?: throw Util.h("purchasePrice",
                "purchasePrice", reader)
        )
    }

    override fun toJson(writer: y_2, value_: CalculateCartResponse.OrderDiscountDto.Bundles.Items?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.e()
        writer.V("bundleItemId")
        bundleItemIdAdapter.toJson(writer, value_.bundleItemId)
        writer.V("purchasePrice")
        purchasePriceAdapter.toJson(writer, value_.purchasePrice)
        writer.n()
    }

    /**
     * Capacity 74 is the exact length of the result: 21 for the prefix, 52 for the type name and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(74) {
        append("GeneratedJsonAdapter(").append("CalculateCartResponse.OrderDiscountDto.Bundles.Items")
        append(')')
    }
}
