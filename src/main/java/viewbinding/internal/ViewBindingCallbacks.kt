package viewbinding.internal

import binding.LayoutBinding

/**
 * Shared callback instances, so callers can default to a function that ignores the binding.
 */
public object ViewBindingCallbacks {

    /**
     * No-operation callback.
     */
    val noOpCallback: (LayoutBinding) -> Unit = { _ -> }

}
