/*
 * Base type for reflective binding inflation: each subclass receives a reflected Method and
 * implements inflate with it.
 */
package viewbinding.internal

import android.view.LayoutInflater
import android.view.ViewGroup
import binding.ViewBinding
import java.lang.reflect.Method

internal abstract class InflateBinder<VB : ViewBinding>(method: Method) {

    abstract fun inflate(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): VB
}
