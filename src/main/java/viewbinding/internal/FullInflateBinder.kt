/*
 * Inflate binder that calls a binding class's static three-argument inflate(LayoutInflater,
 * ViewGroup, Boolean) by reflection and casts the result to the binding type.
 */
package viewbinding.internal

import android.view.LayoutInflater
import android.view.ViewGroup
import binding.ViewBinding
import java.lang.reflect.Method

internal class FullInflateBinder<VB : ViewBinding>(val inflateMethod: Method) : InflateBinder<VB>(inflateMethod) {

    @Suppress("UNCHECKED_CAST")
    override fun inflate(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): VB {
        return inflateMethod.invoke(null, inflater, container, attachToParent) as VB
    }
}
