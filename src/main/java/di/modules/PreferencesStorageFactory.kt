/*
 * Resolves SharedPreferences with parameters from UserPropertiesNameProvider, along with a
 * LanguageProvider and a DeviceIdProvider, and combines them into an IdentityStore. DataModule
 * registers it as ThirdTypedProvider.
 */
package di.modules

import android.content.SharedPreferences
import app.device.IdentityStore
import app.language.LanguageProvider
import tracking.DeviceIdProvider

object PreferencesStorageFactory : (jv.d_2, gv.DefinitionParameters) -> Any {
    override fun invoke(scope: jv.d_2, parameters: gv.DefinitionParameters): Any {
        val preferences = scope.a(UserPropertiesNameProvider, SharedPreferences::class, null) as SharedPreferences
        val language = scope.a(null, LanguageProvider::class, null) as LanguageProvider
        val deviceId = scope.a(null, DeviceIdProvider::class, null) as DeviceIdProvider
        return IdentityStore(preferences, language, deviceId)
    }
}
