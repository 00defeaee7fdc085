/*
 * Turns a size's a field into a space, asks measurer.a for a value, and wraps that value in an
 * s2.h_2.
 */
package app.layout

import kotlin.jvm.internal.Lambda

class AlignmentOffsetFunction(@JvmField val measurer: e1.a_2.c_2) : Lambda<Any?>(2), Function2 {

    override fun invoke(size: Any?, layoutDirection: Any?): Any {
        val space = s2.j_2.b((size as s2.j_2).a)
        return s2.h_2(ef.y_2.k(0, measurer.a(0, space)))
    }
}
