/*
 * Process-wide memo of reflective binders per binding class, so each class's bind or inflate
 * method is looked up once and reused. Both getters check their map, build a binder on a miss, and
 * store it before returning.
 */
package viewbinding.internal

import android.view.LayoutInflater
import android.view.ViewGroup
import binding.ViewBinding

internal object ViewBindingCache {

    private val inflateCache: MutableMap<Class<*>, InflateBinder<*>> = mutableMapOf()
    private val bindCache: MutableMap<Class<*>, ViewBindingBinder<*>> = mutableMapOf()

    @Suppress("UNCHECKED_CAST")
    fun <VB : ViewBinding> getBindMethod(viewBindingClass: Class<VB>): ViewBindingBinder<VB> {
        var binder = bindCache[viewBindingClass]

        if (binder == null) {
            binder = ViewBindingBinder(viewBindingClass)
            bindCache[viewBindingClass] = binder
        }

        // The cast is unchecked but holds, because each entry is stored under the class it was
        // built for.
        return binder as ViewBindingBinder<VB>
    }

    @Suppress("UNCHECKED_CAST")
    fun <VB : ViewBinding> getInflateMethod(viewBindingClass: Class<VB>): InflateBinder<VB> {
        var binder = inflateCache[viewBindingClass]

        if (binder == null) {
            binder = try {
                // The three-argument inflate is tried first, and a NoSuchMethodException switches
                // to the two-argument lookup. If that lookup also fails, its NoSuchMethodException
                // propagates and nothing is cached.
                val inflateMethod = viewBindingClass.getMethod(
                    /* name = */ "inflate",
                    /* ...parameterTypes = */ LayoutInflater::class.java,
                    ViewGroup::class.java,
                    Boolean::class.java
                )
                FullInflateBinder<VB>(inflateMethod)
            } catch (noSuchMethodException: NoSuchMethodException) {
                // Bindings of <merge> layouts only offer inflate(LayoutInflater, ViewGroup)
                val inflateMethod = viewBindingClass.getMethod(
                    /* name = */ "inflate",
                    /* ...parameterTypes = */ LayoutInflater::class.java,
                    ViewGroup::class.java
                )
                MergeInflateBinder<VB>(inflateMethod)
            }
            // Caching the chosen binder means later calls for this class skip both reflective
            // lookups, including the failed first attempt.
            inflateCache[viewBindingClass] = binder
        }

        return binder as InflateBinder<VB>
    }
}
