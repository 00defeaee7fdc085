/*
 * Gathers unrelated helpers: interface implementations that throw, return empty or fixed values,
 * plus a companion of shared instances, flags and static utilities. The companion caches two
 * system-feature lookups in nullable Booleans, registers back-press lambdas with a dispatcher,
 * packs float pairs into longs, clamps sizes and trims list ranges.
 */
package androidx.activity

import android.content.Context
import android.os.Build
import androidx.compose.ui.geometry.Rect
import androidx.datastore.preferences.protobuf.i1_2
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.internal.measurement.ma_2
import ef.Defaults
import ef.Listener
import ef.Provider
import fe.FeatureFlags
import hh.Predicate
import k0.Rounding
import kotlinx.coroutines.internal.Symbol
import at.CoroutineBuilders
import vg.CoroutineUtils
import kr.MemberDescriptor
import lk.Validator
import lu.ChannelBuffer
import nr.ClassDescriptor
import s2.Bounds
import s2.Limit
import xo.Resettable
import ws.DescriptorVisitor
import yo.Buffer
import kotlin.math.max
import kotlin.math.min

class r_2 : Listener, Provider, Validator, DescriptorVisitor, Resettable {
    override fun reportIncompleteHierarchy(descriptor: ClassDescriptor, addedTypes: ArrayList<Any?>) {
        // Any report of an incomplete hierarchy aborts with IllegalStateException naming the class
        // and the unresolved types.
        throw IllegalStateException("Incomplete hierarchy for class " + descriptor.name + ", unresolved classes " + addedTypes)
    }

    override fun reportCannotInferVisibility(descriptor: MemberDescriptor) {
        throw IllegalStateException("Cannot infer visibility for $descriptor")
    }

    /**
     * A request of 100 yields 4096, 65536 stays as is, and 5000000 yields 1048576.
     */
    override fun createBuffer(i: Int): Buffer {
        // Capacity clamped to the range 4096..1048576
        val min = min(1048576, max(4096, i))
        return Buffer(ChannelBuffer(), min)
    }

    override fun construct(): Any {
        return ArrayList<Any?>()
    }

    override fun validate(s: String, s1: String): String? {
        // Returns null for every pair of strings.
        return null
    }

    override fun resolve(): Any {
        var list: List<Any?> = Defaults.empty
        return ma_2.b.zza().zza()
    }

    companion object {
        /**
         * c and d cache the results of j's feature lookups; null means not yet queried.
         */
        var c: Boolean? = null
        var d: Boolean? = null
        var e: Boolean? = null
        var f: Boolean? = null

        val a = r_2()
        val b = r_2()
        val i = r_2()

        // Packs the raw bits of two floats into one long, the first in the high 32 bits.
        fun d(f: Float, f1: Float): Long {
            // For f = 1.0f (bits 0x3F800000) and f1 = 0f, the result is 0x3F80000000000000.
            val l = f.toBits().toLong()
            val l2 = f1.toBits().toLong()
            val d = i1.f_2.d
            // The mask is needed because toLong sign-extends, so a negative float's bits would
            // otherwise overwrite the high half.
            return l shl 32 or (l2 and 0xffffffffL)
        }

        fun e(
            dispatcher: OnBackPressedDispatcher,
            owner: LifecycleOwner?,
            onBackPressed: (o_2) -> Unit
        ) {
            // Wraps the lambda as an enabled q_2, so its a() calls the lambda with the callback
            // itself.
            val callback = q_2(onBackPressed, true)
            if (owner != null) {
                // With an owner, registration goes through a(owner, callback); with none, through
                // b(callback).
                dispatcher.a(owner, callback)
            } else {
                dispatcher.b(callback)
            }
        }

        fun f(i: Int, i2: Int): Boolean {
            return i == i2
        }

        fun g(f: Float, i: Int, l: Long, z: Boolean): Long {
            // The upper bound h comes from Bounds.min(l) only when z is true or i is 2, and l is
            // specified; otherwise it is Int.MAX_VALUE.
            val h = if ((z || i == 2) && Bounds.isSpecified(l)) {
                Bounds.min(l)
            } else {
                Int.MAX_VALUE
            }
            val limit = Limit.clamp(
                if (Bounds.value(l) != h) {
                    CoroutineBuilders.coerceIn(Rounding.round(f), Bounds.value(l), h)
                } else {
                    h
                },
                Bounds.other(l), 5
            )
            return limit
        }

        fun h(l: Long): Long {
            // Both values read from l are halved before being passed to i1_2.b.
            val f: Float = i1.f_2.e(l) / 2.0f
            val f2: Float = i1.f_2.c(l) / 2.0f
            return i1_2.b(f, f2)
        }

        // Checks the watch and "cn.google" system features, caching each lookup.
        fun j(context: Context): Boolean {
            val packageManager = context.packageManager
            if (c == null) {
                c = packageManager.hasSystemFeature("android.hardware.type.watch")
            }
            // A watch below API 24 returns true without the second lookup; otherwise the result is
            // true only if cn.google is present and FeatureFlags is not enabled below API 30. For
            // example, a watch on API 29 with cn.google and flags on returns false.
            if (!c!! || Build.VERSION.SDK_INT >= 24) {
                if (d == null) {
                    d = context.packageManager.hasSystemFeature("cn.google")
                }
                if (!d!! || FeatureFlags.isEnabled() && Build.VERSION.SDK_INT < 30) {
                    return false
                }
            }
            return true
        }

        // Removes matching elements above toIndex, then every element from fromIndex up to toIndex (exclusive).
        fun k(list: kotlin.collections.MutableList<Any?>, predicate: Predicate, fromIndex: Int, toIndex: Int) {
            // For size 6, toIndex 3 and fromIndex 1, indices 5 and 4 are removed if they match,
            // index 3 is kept untested, and indices 2 and 1 are always removed.
            var removeIf = list.size
            removeIf--
            while (removeIf > toIndex) {
                if (predicate.apply(list[removeIf])) {
                    list.removeAt(removeIf)
                }
                removeIf--
            }
            // Removing from the top down keeps the lower indices still to be removed valid.
            for (i in toIndex - 1 downTo fromIndex) {
                list.removeAt(i)
            }
        }

        fun l(l: Long): Rect {
            val e = i1.c_2.e
            return CoroutineUtils.create(i1.c_2.b, l)
        }

        /**
         * Marker objects are compared by identity, so each is distinct whatever its name.
         */
        val g = Symbol("REMOVED_TASK")
        val h = Symbol("CLOSED_EMPTY")
        val j = Symbol("NULL")
        val k = Symbol("UNINITIALIZED")
        val l = Symbol("DONE")
    }
}
