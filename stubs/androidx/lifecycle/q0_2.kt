// AndroidX Lifecycle's SavedStateHandleSupport under its obfuscated name: a = createSavedStateHandle.
package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras

object q0_2 {
    @JvmStatic
    fun a(extras: CreationExtras) = extras.createSavedStateHandle()
}
