/*
 * Implements DeviceIdProvider by returning the Adjust SDK's adid, which may be null.
 */
package app.di.providers

import com.adjust.sdk.Adjust
import tracking.DeviceIdProvider

internal class AdjustAdidProvider: DeviceIdProvider {
    override fun adid(): String? = Adjust.getAdid()
}
