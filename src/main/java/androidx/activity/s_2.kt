package androidx.activity

import androidx.lifecycle.a0_2

interface s_2 : a0_2 {
    /**
     * Owner that supplies the OnBackPressedDispatcher, and is also an a0_2.
     */
    fun d(): OnBackPressedDispatcher
}
