/*
 * Inflate binder for binding classes whose static inflate takes only a LayoutInflater and a
 * ViewGroup, called by reflection.
 */
package viewbinding.internal

import android.view.LayoutInflater
import android.view.ViewGroup
import binding.ViewBinding
import java.lang.reflect.Method

internal class MergeInflateBinder<VB : ViewBinding>(val inflateMethod: Method) : InflateBinder<VB>(inflateMethod) {

    @Suppress("UNCHECKED_CAST")
    override fun inflate(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): VB {
        // The two-argument inflate has no attach flag, so only attachToParent=true is accepted;
        // false throws IllegalArgumentException before any inflation.
        if (!attachToParent) {
            val className = InflateBinder::class.java.simpleName
            throw IllegalArgumentException("$className supports inflate only with attachToParent=true")
        } else {
            return inflateMethod.invoke(null, inflater, container) as VB
        }
    }
}
