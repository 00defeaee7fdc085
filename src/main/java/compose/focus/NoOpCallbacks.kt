/*
 * Implements several callback interfaces in one class, with most overrides empty, so one object
 * can be passed wherever any of those interfaces is expected. A few overrides do work: one casts
 * its node to kr.b_2 and returns an iterable from it, one adds a "noop" marker, one logs a failed
 * settings task, and one reads a measurement value as an Int. The companion holds shared instances
 * and static helpers: building and checking rounded rectangles, copying collections into arrays
 * with growth and trimming, and mapping 0..6 to 1..7.
 */
package compose.focus

import android.util.Log
import com.google.android.gms.internal.measurement.d8_2
import com.google.android.gms.internal.measurement.e8_2
import com.google.android.gms.internal.measurement.i9_2
import java.io.InputStream
import java.util.ArrayDeque
import java.util.Arrays
import jf.Task

/**
 * Shared callbacks that mostly do nothing, plus small geometry and collection helpers.
 */
open class NoOpCallbacks : jf.a_2<Any?, Any?>, ef.u1_2<Any?>, fe.c_2, jt.a_2.c_2<Any?>, com.google.gson.internal.ObjectConstructor<Any?>, xo.r_2 {

    override fun a(value: wo.i_2) {}

    /**
     * The node must be a kr.b_2; any other type throws ClassCastException before anything is
     * returned.
     */
    override fun b(node: Any?): Iterable<Any?> {
        val descriptor = node as kr.b_2
        jr.k_2.h
        return descriptor.a().t() as Iterable<Any?>
    }

    override fun c(): Boolean = false

    override fun construct(): Any = ArrayDeque<Any?>()

    override fun d(stream: InputStream) {}

    override fun e(value: Int) {}

    override fun f(value: Int) {}

    override fun flush() {}

    override fun g(value: Int) {}

    override fun h(value: wo.h0_2) {}

    override fun i(value: wo.p_2) {}

    /**
     * Adds "noop" to the insight's b list, so that list grows by one entry on every call.
     */
    override fun j(insight: xo.z0_2) {
        insight.b.add("noop")
    }

    override fun k(value: String) {}

    override fun l() {}

    override fun m(listener: xo.s_2) {}

    override fun n(value: wo.n_2) {}

    /**
     * Logs the task's exception under "FirebaseCrashlytics" only when task.p() returns false. The
     * result is always null, whatever the task holds.
     */
    override fun o(task: Task<Any?>): Any? {
        if (!task.p()) {
            Log.e("FirebaseCrashlytics", "Error fetching settings.", task.k())
        }
        return null
    }

    override fun p() {}

    override fun q(enabled: Boolean) {}

    /**
     * Open so that subclasses can replace the clock; by default it reads the wall clock in
     * milliseconds.
     */
    open fun t(): Long = System.currentTimeMillis()

    override fun zza(): Any? {
        ef.w1_2.a
        return i9_2.b.zza().A().toInt()
    }

    /**
     * instance, noop, callbacks and defaultInstance are four separate objects, so comparing them
     * by identity returns false.
     */
    companion object {
        @JvmField
        val measurementDefaults = d8_2()

        @JvmField
        val measurementFlags = e8_2()

        @JvmField
        val instance = NoOpCallbacks()

        @JvmField
        val noop = NoOpCallbacks()

        @JvmField
        val callbacks = NoOpCallbacks()

        @JvmField
        val disabled = m2.i_2(false)

        /**
         * A shared zero-length array returned for empty collections; nothing can be stored in it.
         */
        @JvmField
        val EMPTY: Array<Any?> = arrayOfNulls(0)

        @JvmField
        val defaultInstance = NoOpCallbacks()

        @JvmField
        val defaultEntry = re.b_2()

        @JvmStatic
        fun createRoundedRect(
            left: Float,
            top: Float,
            right: Float,
            bottom: Float,
            radius: Long,
        ): i1.e_2 {
            // One corner radius is built from the b and c parts of the packed radius and used for
            // all four corners.
            val cornerRadius = ef.y_2.j(i1.a_2.b(radius), i1.a_2.c(radius))
            return i1.e_2(left, top, right, bottom, cornerRadius, cornerRadius, cornerRadius, cornerRadius)
        }

        @JvmStatic
        fun hasUniformCorners(rect: i1.e_2): Boolean {
            val topLeft = rect.e
            val topRight = rect.f
            val bottomRight = rect.g
            val bottomLeft = rect.h
            // Every b and c value of all four corners is compared with topLeft's b, so only a rect
            // whose corners all have equal x and y, all the same size, passes.
            return i1.a_2.b(topLeft) == i1.a_2.c(topLeft) &&
                i1.a_2.b(topLeft) == i1.a_2.b(topRight) &&
                i1.a_2.b(topLeft) == i1.a_2.c(topRight) &&
                i1.a_2.b(topLeft) == i1.a_2.b(bottomRight) &&
                i1.a_2.b(topLeft) == i1.a_2.c(bottomRight) &&
                i1.a_2.b(topLeft) == i1.a_2.b(bottomLeft) &&
                i1.a_2.b(topLeft) == i1.a_2.c(bottomLeft)
        }

        /** Copies the collection into a new array, tolerating a size that changes while iterating. */
        @JvmStatic
        fun collectionToArray(collection: Collection<*>): Array<Any?> {
            val size = collection.size
            var result = EMPTY
            // A size of 0, or an iterator that yields nothing, returns the shared EMPTY array
            // instead of allocating.
            if (size != 0) {
                val iterator = collection.iterator()
                if (iterator.hasNext()) {
                    result = arrayOfNulls(size)
                    var index = 0
                    while (true) {
                        val next = index + 1
                        result[index] = iterator.next()
                        if (next >= result.size) {
                            if (!iterator.hasNext()) {
                                return result
                            }
                            // Grows by about 1.5 times when the collection yields more than its
                            // reported size: with next = 4, (4*3+1) ushr 1 = 6.
                            var newSize = (next * 3 + 1) ushr 1
                            // Once next*3+1 exceeds 32 unsigned bits, the shifted size wraps to
                            // next or below. It is then capped at 2147483645, and if next is
                            // already at the cap an OutOfMemoryError is thrown.
                            if (newSize <= next) {
                                newSize = 2147483645
                                if (next >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                            }
                            result = Arrays.copyOf(result, newSize)
                        } else if (!iterator.hasNext()) {
                            // Trims when the iterator ends early: if size reports 4 but only 2
                            // items come, a 2-slot copy is returned.
                            result = Arrays.copyOf(result, next)
                            return result
                        }
                        index = next
                    }
                }
            }
            return result
        }

        /** Copies the collection into the given array when it fits, else into a new array of its type. */
        @JvmStatic
        fun collectionToTypedArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
            val size = collection.size
            var index = 0
            if (size == 0) {
                if (array.isNotEmpty()) {
                    array[0] = null
                }
            } else {
                val iterator = collection.iterator()
                if (iterator.hasNext()) {
                    // Reuses the caller's array when the reported size fits. Otherwise a new array
                    // with the same component type and the reported size is made by reflection, so
                    // the result keeps the caller's element type.
                    var result: Array<Any?> = if (size <= array.size) {
                        array
                    } else {
                        java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
                    }
                    while (true) {
                        val next = index + 1
                        result[index] = iterator.next()
                        if (next >= result.size) {
                            if (!iterator.hasNext()) {
                                return result
                            }
                            var newSize = (next * 3 + 1) ushr 1
                            if (newSize <= next) {
                                newSize = 2147483645
                                if (next >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                            }
                            result = Arrays.copyOf(result, newSize)
                        } else if (!iterator.hasNext()) {
                            // When the items fit in the caller's array, the slot after the last
                            // item is set to null and the same array is returned. For example, 2
                            // items in a 5-slot array fill slots 0 and 1 and null slot 2.
                            if (result === array) {
                                array[next] = null
                                return array
                            }
                            // A new or grown array is trimmed to the exact count of items that
                            // came out of the iterator.
                            return Arrays.copyOf(result, next)
                        }
                        index = next
                    }
                }
                // Reached when the size is nonzero but the iterator is empty; the caller's array
                // is returned with slot 0 set to null.
                if (array.isNotEmpty()) {
                    array[0] = null
                }
            }
            return array
        }

        @JvmStatic
        fun toOneBasedIndex(value: Int): Int =
            when (value) {
                0 -> 1
                1 -> 2
                2 -> 3
                3 -> 4
                4 -> 5
                5 -> 6
                6 -> 7
                else -> 0
            }
    }
}
