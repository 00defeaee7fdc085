/*
 * Groups unrelated static helpers in the companion: coroutine lock marker constants, Compose UI
 * builders for colours, scrolling and an arrow button, and plain collection and string utilities.
 * None of them keeps mutable state, so they can be called in any order. The class itself also
 * implements two interfaces, and one call returns the supertype neighbours of a class descriptor.
 */
package app.layout

import android.content.Context
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.google.android.gms.internal.measurement.i9_2
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import ru.mivevik.feature.product.video.impl.presentation.compose.VideoColors
import uz.uzum.app.R
import org.koin.core.module.Module

class AppHelpers : ef.u1_2, jt.a_2.c_2 {

    companion object {
        const val SPACING_SMALL = 9
        const val SPACING_MEDIUM = 6
        const val SPACING_LARGE = 10
        const val SPACING_XSMALL = 5
        const val ICON_SIZE_DP = 48

        @JvmField
        val DEFAULT_INSTANCE = AppHelpers()
        @JvmField
        val UNLOCK_FAIL_MARKER = kotlinx.coroutines.internal.u_2("UNLOCK_FAIL")
        @JvmField
        val LOCKED_MARKER = kotlinx.coroutines.internal.u_2("LOCKED")
        @JvmField
        val UNLOCKED_MARKER = kotlinx.coroutines.internal.u_2("UNLOCKED")
        @JvmField
        val lockedState = kotlinx.coroutines.sync.b_2(LOCKED_MARKER)

        @JvmStatic
        fun createUnlockedMutex(): kotlinx.coroutines.sync.d_2 = kotlinx.coroutines.sync.d_2(false)

        @JvmField
        val unlockedState = kotlinx.coroutines.sync.b_2(UNLOCKED_MARKER)

        @JvmField
        val UNIT_SCALE = s2.d_2(1.0f, 1.0f)
        @JvmField
        val NO_OP_INSTANCE = AppHelpers()

        @JvmStatic
        fun hasCommonElements(m: Set<*>, key: Set<*>): Boolean {
            // Iterates the smaller set and probes the larger one, so sets of sizes 3 and 1000 cost
            // at most three lookups. If either set is empty, the result is false.
            return if (m.size < key.size) m.any { it in key } else key.any { it in m }
        }

        /**
         * Later defaults are built from earlier parameters, so passing c also changes the defaults
         * of d, contentOnC and fadedC.
         */
        @Composable
        @JvmStatic
        fun createColorScheme(
            a: Long = n0.x_2.a_5.current.h(),
            b: Long = j1.z_2.e(
                j1.x_2.b(n0.x_2.a_5.current.g(), uq.i_2.S()),
                n0.x_2.a_5.current.l()
            ),
            c: Long = n0.x_2.a_5.current.h(),
            d: Long = j1.x_2.b(c, 0.24f),
            e: Long = j1.x_2.b(n0.x_2.a_5.current.g(), 0.32f),
            blue: Long = j1.x_2.b(e, 0.12f),
            contentOnC: Long = j1.x_2.b(n0.x_2.b(c), 0.54f),
            fadedC: Long = j1.x_2.b(c, 0.54f),
            fadedContentOnC: Long = j1.x_2.b(contentOnC, 0.12f),
            fadedBlue: Long = j1.x_2.b(blue, 0.12f)
        ): VideoColors {
            return VideoColors(a, b, c, d, e, blue, contentOnC, fadedC, fadedContentOnC, fadedBlue)
        }

        @JvmStatic
        fun flattenNodes(nodes: List<Module>): Set<Module> {
            // Walks the modules breadth-first. Each removed head goes into the result and its f
            // list is appended to the queue. Because result is a Set, a module reached twice
            // appears only once.
            var result: Set<Module> = emptySet()
            var remaining = nodes
            while (remaining.isNotEmpty()) {
                val first = remaining.firstOrNull() ?: throw IllegalStateException("Flatten - No head element in list")
                remaining = remaining.subList(1, remaining.size)
                if (first.f.isEmpty()) {
                    result = result + first
                } else {
                    remaining = remaining + first.f
                    result = result + first
                }
            }
            return result
        }

        @Composable
        @JvmStatic
        fun rememberScrollState(): d0.k0_2 {
            return jc.b_2.j(emptyArray<Any>(), d0.k0_2.v, d0.m0_2(0, 0))
        }

        @JvmStatic
        fun StringBuilder.appendSeparated(value: String) {
            // A '+' is inserted only between values, so appending "a" and then "b" to an empty
            // builder gives "a+b".
            if (length > 0) append('+')
            append(value)
        }

        @Composable
        @JvmStatic
        fun DrawArrowIcon(onClick: () -> Unit = {}, modifier: Modifier) {
            val context: Context = LocalContext.current
            // The tint comes from R.color.arrow_color, resolved through the composition's Context.
            // The icon has no content description.
            val color = j1.z_2.b(j3.a_2.d_2.a(context, R.color.arrow_color))
            n0.e2_2.a(onClick, modifier) {
                Icon(
                    imageVector = Icons.Filled.ArrowForward,
                    contentDescription = null,
                    tint = color
                )
            }
        }
    }

    // Neighbours of a class, taken from the supertypes of its type constructor
    override fun b(node: Any?): Iterable<*> {
        // Throws ClassCastException when node is of any other type.
        val descriptor: kr.h_2 = node as kr.e_2
        val supertypes: Collection<KotlinType> = descriptor.l().o()
        return kt.z_2.Y0(supertypes.asSequence(), xr.v_2.b).asIterable()
    }

    override fun zza(): Any? {
        return i9_2.b
            .zza()
            .o()
    }
}
