/*
 * Reads and writes CategoryItem as a JSON object with seven keys, passing each value to a typed
 * adapter built once in the constructor. fromJson gathers values into nullable locals, then checks
 * the required ones. A bit mask records whether l1Position was seen, and that mask chooses between
 * the plain constructor and a defaults constructor found by reflection and cached in
 * constructorRef.
 */
package com.caltetix.android.ui.catalog.data

import java.lang.reflect.Constructor
import nn.c0_2
import com.squareup.moshi.Types
import nn.q_2
import nn.t_2
import nn.y_2
import pn.Util

/**
 * Автогенерированный адаптер.
 */
@Suppress("unused")
class CategoryItemJsonAdapter(moshi: c0_2) : q_2<CategoryItem>() {

    /**
     * A key's index here is its branch number in fromJson, so id is 0 and l1Position is 6. The two
     * lists must stay in step.
     */
    val options: t_2.a_2 = t_2.a_2.a(
        "id", "title", "icon", "iconSvg", "productAmount", "children", "l1Position"
    )

    val intAdapter: q_2<Int> = moshi.c(Int::class.javaPrimitiveType!!, emptySet(), "id")
    val stringAdapter: q_2<String> = moshi.c(String::class.java, emptySet(), "title")
    val nullableStringAdapter: q_2<String?> = moshi.c(String::class.java, emptySet(), "icon")
    val nullableIntAdapter: q_2<Int?> = moshi.c(Int::class.javaObjectType, emptySet(), "productAmount")
    val childrenAdapter: q_2<List<CategoryItem>> = moshi.c(
        Types.newParameterizedType(List::class.java, CategoryItem::class.java), emptySet(), "children"
    )

    @Volatile
    var constructorRef: Constructor<CategoryItem>? = null

    override fun fromJson(reader: t_2): CategoryItem {
        // All bits start set. Bit 6 (0x40) belongs to l1Position, the seventh parameter, and is
        // cleared only when that key is read.
        var maskRes = -1
        var id: Int? = null
        var title: String? = null
        var icon: String? = null
        var iconSvg: String? = null
        var productAmount: Int? = null
        var children: List<CategoryItem>? = null
        var l1Position: Int? = null

        reader.e()
        while (reader.hasNext()) {
            when (reader.b0(options)) {
                -1 -> {
                    // Keys not in options land here and their values are skipped, so extra fields
                    // are ignored.
                    reader.f0(); reader.skipValue()
                }
                0 -> {
                    // An explicit null for a required key throws at once. A repeated key
                    // overwrites the earlier value.
                    id = intAdapter.fromJson(reader)
                        ?: throw Util.n("id", "id", reader)
                }
                1 -> {
                    title = stringAdapter.fromJson(reader)
                        ?: throw Util.n("title", "title", reader)
                }
                2 -> {
                    icon = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    iconSvg = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    productAmount = nullableIntAdapter.fromJson(reader)
                }
                5 -> {
                    children = childrenAdapter.fromJson(reader)
                        ?: throw Util.n("children", "children", reader)
                }
                6 -> {
                    l1Position = nullableIntAdapter.fromJson(reader)
                    maskRes = maskRes and 0x40.inv() // Сбрасываем маску для l1Position
                }
            }
        }
        reader.k()

        // Example: with l1Position present, -1 and 0x40.inv() gives 0xFFFFFFBF, which is -65, so
        // the primary constructor receives the parsed value, even if that value is null. Without
        // the key the mask stays -1.
        return if (maskRes == -65) {
            CategoryItem(
                id ?: throw Util.h("id", "id", reader),
                title ?: throw Util.h("title", "title", reader),
                icon, iconSvg, productAmount,
                children ?: throw Util.h("children", "children", reader),
                l1Position
            )
        } else {
            // The signature lists the seven property types, then an Int for the mask, then one
            // more parameter that is passed null. Kotlin's defaults constructor uses the default
            // for each defaulted parameter whose mask bit is set, here giving l1Position null.
            val ctor = constructorRef ?: CategoryItem::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, Int::class.javaObjectType, List::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.c
            ).also { constructorRef = it }
            ctor.newInstance(
                id ?: throw Util.h("id", "id", reader),
                title ?: throw Util.h("title", "title", reader),
                icon, iconSvg, productAmount,
                children ?: throw Util.h("children", "children", reader),
                l1Position, maskRes, null
            )
        }
    }

    override fun toJson(writer: y_2, value_: CategoryItem?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.e()
        writer.V("id"); intAdapter.toJson(writer, value_.id)
        writer.V("title"); stringAdapter.toJson(writer, value_.title)
        writer.V("icon"); nullableStringAdapter.toJson(writer, value_.icon)
        writer.V("iconSvg"); nullableStringAdapter.toJson(writer, value_.iconSvg)
        writer.V("productAmount"); nullableIntAdapter.toJson(writer, value_.productAmount)
        writer.V("children"); childrenAdapter.toJson(writer, value_.children)
        writer.V("l1Position"); nullableIntAdapter.toJson(writer, value_.l1Position)
        writer.n()
    }

    /**
     * Capacity 34 is the exact length: 21 prefix characters, 12 for CategoryItem and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(capacity = 34) { append("GeneratedJsonAdapter(").append("CategoryItem").append(')') }
}
