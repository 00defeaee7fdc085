/*
 * Parses a callback URL string into a Uri, wraps it in a deep link intent from MainActivity's
 * intent factory and starts it with the fragment's context.
 */
package app.checkout3

import android.net.Uri
import com.caltetix.android.MainActivity

class CallbackUrlHandler(private val fragment: CheckoutFragment) : Function1<String, Unit> {
   override operator fun invoke(callbackUrl: String) {
                    val deepLink = Uri.parse(callbackUrl)
                    // requireContext throws if the fragment is not attached, so this must only run
                    // while it is.
                    val intent = MainActivity.IntentFactory.createDeeplinkIntent(
                        deepLink,
                        fragment.requireContext()
                    )
                    MainActivity.IntentFactory.start(fragment.requireContext(), intent)
    }
}
