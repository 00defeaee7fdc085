/*
 * Builds a new annotations value on every call, using the module read from context.a.s(). An inner
 * j_2 is created first, then nested as the g_2.b argument of an outer j_2. The outer one also
 * carries the fixed warning message and the enum entry "WARNING".
 */
package resolve.descriptors

import hr.o_2
import resolve.descriptors.k_2
import lr.f_2
import lr.g_2
import lr.h_2
import lr.i_2
import lr.j_2

import os.x_2

class WarningAnnotationsProvider(private val context: k_2) : () -> h_2 {

    override fun invoke(): h_2 {
        val module = context.a.s()
        val anno =
            j_2(module,
                o_2.a_2.o,
                mapOf(
                    g_2.d to x_2(""),
                    g_2.e to os.b_2(emptyList(), f_2(module))
                )
            )
        // Needs anno already built, because it wraps it as the value of g_2.b.
        val builtInAnnoDescriptor = j_2(module,
            o_2.a_2.m,
            mapOf(
                g_2.a to x_2("This member is not fully supported by Kotlin compiler, so it may be absent or have different signature in next major version"),
                g_2.b to os.a_2(anno),
                g_2.c to os.j_2(js.b_2.l(o_2.a_2.n), js.f_2.k("WARNING"))
            )
        )
        val list = listOf(builtInAnnoDescriptor)
        return if (list.isEmpty()) h_2.a_2.a else i_2(list)
    }
}
