/*
 * Forwards the "address" string of a fragment result bundle to a text input handler.
 */
package address.suggestion

import android.os.Bundle
import app.checkout3.TextInputHandler

class AddressResultListener(
    private val callback: TextInputHandler
) : Function2<String, Bundle, Unit> {
    override fun invoke(requestKey: String, bundle: Bundle) {
        // The `!!` throws if the bundle has no non-null "address" entry.
        callback.invoke(bundle.getString("address")!!)
    }
}
