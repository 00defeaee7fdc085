/*
 * Looks up a binding class's static bind(View) method once at construction, then calls it by
 * reflection for each bind request.
 */
package viewbinding.internal

import android.view.View
import binding.ViewBinding
import java.lang.reflect.Method

internal class ViewBindingBinder<VB : ViewBinding>(viewBindingClass: Class<VB>) {

    private val bindMethod: Method = viewBindingClass.getMethod(
        /* name = */ "bind",
        /* ...parameterTypes = */ View::class.java
    )

    @Suppress("UNCHECKED_CAST")
    fun bind(view: View): VB {
        return bindMethod.invoke(null, view) as VB
    }
}
