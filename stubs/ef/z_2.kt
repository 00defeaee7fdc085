// Thin class under the used R8 name: a merged static helper whose member g hands on to Compose tooling's
// ComposableInvoker.invokeComposable(className, methodName, composer, args), served in ui-tooling.
package ef

import androidx.compose.runtime.Composer
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.tooling.ComposableInvoker

object z_2 {
    /** Compose tooling ComposableInvoker.invokeComposable */
    @JvmStatic
    @Suppress("DEPRECATION")
    @OptIn(ExperimentalComposeUiApi::class)
    fun g(className: String, methodName: String, composer: Composer, vararg args: Any?) =
        ComposableInvoker.invokeComposable(className, methodName, composer, *args)
}
