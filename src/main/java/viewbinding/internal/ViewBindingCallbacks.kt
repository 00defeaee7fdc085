/*
 * Holds a shared callback that accepts any ViewBinding and does nothing.
 */
package viewbinding.internal

import binding.ViewBinding

public object ViewBindingCallbacks {

    /**
     * No-operation callback.
     */
    val noOpCallback: (ViewBinding) -> Unit = { _ -> }

}
