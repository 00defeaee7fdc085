// Stand-in for the card-payment SDK's options base (the SDK is not served here), under the obfuscated name its
// option classes extend: only the required-field check that they call, which fails with the SDK's exception.
package ai

import ru.tinkoff.acquiring.sdk.exceptions.AcquiringSdkException

open class a_2(flags: Int) {
    companion object {
        @JvmStatic
        fun i0(value: Boolean, lazyMessage: () -> Any) {
            if (!value) throw AcquiringSdkException(IllegalStateException(lazyMessage().toString()))
        }
    }
}
