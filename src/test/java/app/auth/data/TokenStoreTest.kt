/*
 * Checks TokenStore with one shared-preferences file passed into all three of its slots. A second
 * save must overwrite the first pair of tokens, and keys the store does not own must survive.
 */
package app.auth.data

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The tokens share the app's preferences (the session's signed_in, onboarding_completed ...): storing new ones keeps the rest. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TokenStoreTest {
    @Test
    fun newTokensReplaceTheOldOnesAndKeepTheOtherSettings() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("app", Context.MODE_PRIVATE)
        // commit writes synchronously, so both flags are stored before the token store is built.
        prefs.edit().putBoolean("signed_in", true).putBoolean("onboarding_completed", true).commit()
        val tokens = TokenStore(prefs, prefs, prefs)

        tokens.saveTokens("access-1", "refresh-1")
        tokens.saveTokens("access-2", "refresh-2")

        assertEquals("access-2", tokens.getAccessToken())
        assertEquals("refresh-2", tokens.getRefreshToken())
        // Both flags are read with a default of false, so this fails if either save cleared or
        // replaced them.
        assertTrue(prefs.getBoolean("signed_in", false) && prefs.getBoolean("onboarding_completed", false))
    }
}
