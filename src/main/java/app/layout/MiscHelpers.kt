/*
 * Groups small single-method implementations of several interfaces with static helpers. The
 * helpers compute intrinsic sizes of weighted children, remember three values across composition,
 * look up a constructor parameter by name, collect resolved members into an ordered set, and build
 * a flex layout. The class has no fields, so its six companion instances share no state.
 */
package app.layout

import android.os.Bundle
import android.util.Log
import jf.Task
import java.util.LinkedHashSet

class MiscHelpers : tr.v_2, com.google.gson.internal.ObjectConstructor, zd.n_2, jf.f_2, wg.v_2, eh.a_2 {

    /**
     * Returns its argument unchanged.
     */
    override fun a(i: Int): Int = i

    /**
     * The exception is folded into the text through String.format before it is passed to
     * wg.b2_2.e.C.
     */
    override fun b(exception: Exception) {
        val message = String.format("Could not sync active asset packs. %s", exception)
        wg.b2_2.e.C(message)
    }

    /**
     * The argument is ignored.
     */
    override fun c(value: js.b_2) {}

    /**
     * Each call returns a new lk.m_2.
     */
    override fun construct(): Any = lk.m_2<Any>()

    /**
     * Both arguments are cast without checks, so a mismatched type throws ClassCastException.
     */
    override fun d(client: com.google.android.gms.common.api.a_2.e_2, obj: Any?) {
        val remoteClient = client as te.r_2
        val taskSource = obj as jf.g_2
        val request = ye.b_2(Long.MAX_VALUE, 0, false, null, null)
        // When remoteClient.M accepts ye.l_2.a, the request goes out with the task source wrapped
        // in te.h_2. Otherwise the task source receives the result of f() at once.
        if (remoteClient.M(ye.l_2.a)) {
            (remoteClient.C() as te.n0_2).A0(request, te.h_2(taskSource))
        } else {
            taskSource.b((remoteClient.C() as te.n0_2).f())
        }
    }

    /**
     * A bundle holding the "google.messenger" key yields a task built from null. Any other bundle,
     * including null, is passed through as it is.
     */
    override fun g(obj: Any?): Task<*> {
        val bundle = obj as Bundle?
        if (bundle != null &&
            bundle.containsKey("google.messenger")
        ) {
            return jf.i_2.e(null)
        }
        return jf.i_2.e(bundle)
    }

    /**
     * Levels of 4 and above always pass. Lower levels depend on Log.isLoggable for the
     * "FirebaseCrashlytics" tag.
     */
    fun isLoggable(level: Int): Boolean {
        var loggable: Boolean
        if (4 <= level) {
            loggable = true
        } else {
            loggable = Log.isLoggable("FirebaseCrashlytics", level)
        }

        return loggable
    }

    fun logDebug(message: String) {
        if (!isLoggable(3)) {
            return
        }

        Log.d("FirebaseCrashlytics", message, null)
    }

    fun logVerbose(message: String) {
        if (!isLoggable(2)) {
            return
        }

        Log.v("FirebaseCrashlytics", message, null)
    }

    fun logWarning(message: String, throwable: Exception?) {
        // Level 5 is at least 4, so this check always passes.
        if (!isLoggable(5)) {
            return
        }

        Log.w("FirebaseCrashlytics", message, throwable)
    }

    companion object {

        @JvmField
        val identityInstance = MiscHelpers()
        @JvmField
        val errorLoggerInstance = MiscHelpers()
        @JvmField
        val syncInstance = MiscHelpers()
        @JvmField
        val taskInstance = MiscHelpers()
        @JvmField
        val logInstance = MiscHelpers()
        @JvmField
        val sizeInstance = MiscHelpers()

        /**
         * Returns the intrinsic size of the children along the intrinsic orientation. A child's
         * weight comes from getWeight, and children with no weight data count as weight 0.
         * Negative weights are skipped in every loop.
         */
        @JvmStatic
        fun computeWeightedSize(
            children: List<*>,
            intrinsicSize: Function2,
            otherAxisSize: Function2,
            availableSize: Int,
            spacing: Int,
            layoutOrientation: c0.m1_2,
            intrinsicOrientation: c0.m1_2): Int {
            // Same axis: fixed children add their sizes, and the weighted part is scaled from the
            // largest size-per-weight ratio. With no children, the spacing term is -spacing.
            if (layoutOrientation === intrinsicOrientation) {
                val count = children.size
                var fixedSize = 0
                var maxWeightedSize = 0
                var totalWeight = 0f
                var index = 0
                while (index < count) {
                    val child = children[index] as w1.l_2
                    val weight = getWeight(getParentWeightData(child))
                    val childSize = (intrinsicSize.invoke(child, availableSize) as Number).toInt()
                    if (weight == 0f) {
                        fixedSize += childSize
                    } else if (weight > 0f) {
                        totalWeight += weight
                        maxWeightedSize = Math.max(maxWeightedSize, l4.d_2.e(childSize / weight))
                    }

                    ++index
                }

                // Example: a fixed child of 30, a weight-1 child of 40 and a weight-2 child of 60
                // give ratios 40 and 30. With l4.d_2.e yielding 40 and 120, the result is 30 + 120
                // + 2 × 8 spacing = 166.
                return fixedSize + l4.d_2.e(maxWeightedSize * totalWeight) +
                    (children.size - 1) * spacing
            }

            var result = 0
            // Cross axis: the result is the largest child intrinsic. Fixed children are measured
            // first, each with its other-axis size capped by the space still free.
            var usedSpace = Math.min((children.size - 1) * spacing, availableSize)
            var childIndex = 0
            var weightSum = 0f
            val childCount = children.size
            while (childIndex < childCount) {
                val child = children[childIndex] as w1.l_2
                val weight = getWeight(getParentWeightData(child))
                if (weight == 0f) {
                    // For example, with availableSize 100 and two gaps of 10, usedSpace starts at
                    // 20. A fixed child needing 30 gets 30, and usedSpace becomes 50.
                    val childSpace = Math.min((otherAxisSize.invoke(child, Int.MAX_VALUE) as Number).toInt(),
                        availableSize - usedSpace)
                    usedSpace += childSpace
                    result = Math.max(result, (intrinsicSize.invoke(child, childSpace) as Number).toInt())
                } else if (weight > 0f) {
                    weightSum += weight
                }

                ++childIndex
            }

            // Space given to one unit of weight once fixed children and spacing are taken out
            val weightUnitSpace = if (weightSum == 0f) 0 else if (availableSize == Int.MAX_VALUE) Int.MAX_VALUE else
                l4.d_2.e(Math.max(availableSize - usedSpace, 0) / weightSum)
            var weightedIndex = 0
            val weightedCount = children.size
            while (weightedIndex < weightedCount) {
                val child = children[weightedIndex] as w1.l_2
                val weight = getWeight(getParentWeightData(child))
                // Continuing the example, weights 1 and 4 split the remaining 50 into a unit of
                // 10, so these children are measured at 10 and 40. An unbounded availableSize
                // gives them Int.MAX_VALUE.
                if (weight > 0f) {
                    result = Math.max(result, (intrinsicSize.invoke(child, if (weightUnitSpace
                        != Int.MAX_VALUE) {
                        l4.d_2.e(weightUnitSpace
                            * weight) }
                    else {
                        Int.MAX_VALUE }) as Number).toInt())
                }

                ++weightedIndex
            }

            return result
        }

        /**
         * Bits 1, 2 and 4 of defaults replace first, second and third. For example, defaults 5
         * replaces first and third and keeps second. The replacements come from the n0.w_2 read
         * through composer.n.
         */
        @JvmStatic
        fun rememberSizeTriple(
            first: Long,
            second: Long,
            third: Long,
            composer: s0.i_2,
            defaults: Int): n0.l0_2 {
            composer.e(1370708026)
            var firstValue = first
            var secondValue = second
            var thirdValue = third
            // Each set bit in defaults replaces the matching value with a computed default
            if ((defaults and 1) != 0) {
                firstValue = (composer.n(n0.x_2.a_5) as n0.w_2).j()
            }

            if ((defaults and 2) != 0) {
                secondValue = j1.x_2.b((composer.n(n0.x_2.a_5) as n0.w_2).g(), 0.6f)
            }

            if ((defaults and 4) != 0) {
                thirdValue = j1.x_2.b((composer.n(n0.x_2.a_5) as n0.w_2).g(), uq.i_2.S(composer, 6))
            }

            val firstKey = j1.x_2(firstValue)
            val secondKey = j1.x_2(secondValue)
            val thirdKey = j1.x_2(thirdValue)
            composer.e(1618982084)
            // Kotlin's or on Boolean does not short-circuit, so composer.K runs for all three
            // keys.
            val changed = composer.K(firstKey) or composer.K(secondKey) or composer.K(thirdKey)
            var value = composer.f()
            // A new n0.l0_2 is built and stored only when a key changed or composer.f returned the
            // s0.i_2.a_2.a sentinel. Otherwise the stored value is reused.
            if (changed || value === s0.i_2.a_2.a) {
                value = n0.l0_2(firstValue, secondValue, thirdValue)
                composer.E(value)
            }

            // Called twice, matching the two composer.e calls made above.
            composer.I()
            val result = value as n0.l0_2
            composer.I()
            return result
        }

        @JvmStatic
        fun findPropertyByName(nameVal: js.f_2, extendChain: kr.e_2): kr.a1_2? {
            val constructors = extendChain.n()
            if (constructors.size != 1) {
                return null
            }

            for (parameter in (constructors.iterator().next() as kr.d_2).h()) {
                if (parameter.name == nameVal) return parameter
            }

            return null
        }

        /**
         * Returns the measurable's s() result only when it is a c0.e2_2, and null otherwise.
         */
        @JvmStatic
        fun getParentWeightData(measurable: w1.l_2): c0.e2_2? {
            val parentData = measurable.s()
            return if (parentData is c0.e2_2) parentData else null
        }

        @JvmStatic
        fun getWeight(weightData: c0.e2_2?): Float {
            var weight: Float
            if (weightData != null) {
                weight = weightData.a
            } else {
                weight = 0f
            }

            return weight
        }

        @JvmStatic
        fun collectMembers(nameVal: js.f_2, collectionVal: Collection<*>, collectionVal2: Collection<*>?, descriptor: kr.e_2, collector: ws.r_2, resolver: ms.m_2, useStatic: Boolean): LinkedHashSet<Any?> {
            // The set is handed to ur.a_2 with the collector and useStatic. It is returned holding
            // whatever was added to it by the time resolver.h returns, in insertion order and
            // without duplicates.
            val result = LinkedHashSet<Any?>()
            resolver.h(nameVal, collectionVal, collectionVal2, descriptor, ur.a_2(collector, result, useStatic))
            return result
        }

        /**
         * Same as collectMembers with useStatic false.
         */
        @JvmStatic
        fun collectMembersNonStatic(nameVal: js.f_2, collectionVal: java.util.AbstractCollection<*>, collectionVal2: Collection<*>?, descriptor: kr.e_2, collector: ws.r_2, resolver: ms.m_2): LinkedHashSet<Any?> {
            return collectMembers(nameVal, collectionVal, collectionVal2, descriptor, collector, resolver, false)
        }

        /**
         * Same as collectMembers with useStatic true.
         */
        @JvmStatic
        fun collectMembersStatic(nameVal: js.f_2, collectionVal: Collection<*>, collectionVal2: java.util.AbstractCollection<*>?, descriptor: vr.c_2, collector: ws.r_2, resolver: ms.m_2): LinkedHashSet<Any?> {
            return collectMembers(nameVal, collectionVal, collectionVal2, descriptor, collector, resolver, true)
        }

        /**
         * Passes the five arguments in the same order to the c0.a2_2 constructor.
         */
        @JvmStatic
        fun createFlexLayout(
            orientation: c0.m1_2,
            arrangement: tq.s_2,
            arrangementSpacing: Float,
            crossAxisSize: c0.j2_2,
            alignment: c0.t_2?): c0.a2_2 {
            return c0.a2_2(orientation,
                arrangement,
                arrangementSpacing,
                crossAxisSize,
                alignment)
        }
    }
}
