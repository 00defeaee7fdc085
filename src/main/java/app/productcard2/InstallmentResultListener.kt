/*
 * Handles the result sent back from the installment landing screen and acts on its "result"
 * string. The handling runs in a coroutine on the fragment's lifecycle scope, using the main
 * dispatcher of the provider cast from sharingHelper. The stored result is cleared right after the
 * coroutine is launched, without waiting for it to finish.
 */
package app.productcard2

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.clearFragmentResult
import androidx.lifecycle.lifecycleScope
import com.caltetix.android.MainActivity
import coroutines.DispatcherProvider
import deeplink.DeepLinkRouter
import kotlinx.coroutines.launch

internal class InstallmentResultListener(
    private val fragment: ProductCardFragment
) : Function2<String, Bundle, Unit> {

    override fun invoke(requestKey: String, bundle: Bundle) {
        fragment.lifecycleScope.launch((fragment.sharingHelper.value as DispatcherProvider).main) {
            // A bundle without a "result" string ends the coroutine and nothing happens.
            val string = bundle.getString("result") ?: return@launch
            if (string == "choose-items") {
                fragment.startActivity(
                    Intent(fragment.requireActivity(), MainActivity::class.java).apply {
                        flags = 268468224
                    }
                )
            } else if (string == "get-limit") {
                // When the feature is off, login is started with request code 3. When it is on,
                // the pending link is opened, but only if one is set.
                if (!fragment.viewModel.isFeatureEnabled()) {
                    fragment.openLoginForResult(3)
                } else {
                    val pendingInstallmentLink = fragment.pendingInstallmentLink
                    if (pendingInstallmentLink != null) {
                        (fragment.deepLinkRouter.value as DeepLinkRouter).openLink(
                            pendingInstallmentLink,
                            false
                        )
                    }
                }
            }
        }
        // This clears the stored result for the fixed request key, not for requestKey, so it only
        // works when the listener is registered under that key.
        fragment.clearFragmentResult("installment_landing_request_key")
    }
}
