// Robolectric stand-in for the app's native `secrets` library (a device's .so, not in this tree and not
// loadable on the host JVM): the class loads without the library, and no key is handed out, so the code
// that asks for one meets the same failure as without the library.
package robolectric

import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import ru.mivevik.secrets.Secrets

@Implements(value = Secrets::class, isInAndroidSdk = false)
class ShadowSecrets {

    @Implementation
    fun getNordeVexReleaseKey(packageName: String): String =
        throw UnsupportedOperationException("the native secrets library is not available on the host")

    companion object {
        @JvmStatic
        @Implementation
        fun __staticInitializer__() {
        }
    }
}
