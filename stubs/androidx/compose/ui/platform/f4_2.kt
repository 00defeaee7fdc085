// Thin names for Compose ui ViewCompositionStrategy under the obfuscated name f4_2:
// f4_2.a_2.a = ViewCompositionStrategy.Default, f4_2.c_2 (and f4_2.c_2.a) = DisposeOnViewTreeLifecycleDestroyed.
package androidx.compose.ui.platform

object f4_2 {
    class a_2(strategy: ViewCompositionStrategy) : ViewCompositionStrategy by strategy {
        companion object {
            val a: a_2 = a_2(ViewCompositionStrategy.Default)
        }
    }

    object c_2 : ViewCompositionStrategy by ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed {
        val a: ViewCompositionStrategy get() = ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
    }
}
