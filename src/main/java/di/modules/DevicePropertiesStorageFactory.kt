/*
 * Resolves SharedPreferences with parameters from DevicePropertiesNameProvider and wraps them in a
 * PreferenceDeviceInfo.
 */
package di.modules

import android.content.SharedPreferences
import app.device.PreferenceDeviceInfo

object DevicePropertiesStorageFactory : (jv.d_2, gv.DefinitionParameters) -> Any {
    override fun invoke(p1: jv.d_2, p2: gv.DefinitionParameters): Any {
        val preferences = p1.a(DevicePropertiesNameProvider, SharedPreferences::class, null) as SharedPreferences
        return PreferenceDeviceInfo(preferences)
    }
}
