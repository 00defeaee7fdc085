package androidx.activity

import androidx.lifecycle.LifecycleOwner

interface s_2 : LifecycleOwner {
    /**
     * Owner that supplies the OnBackPressedDispatcher, and is also a LifecycleOwner.
     */
    fun d(): OnBackPressedDispatcher
}
