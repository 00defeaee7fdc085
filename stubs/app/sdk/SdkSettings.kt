// Thin object under the used name: facebook-core's FacebookSdk setting that allows its reports.
package app.sdk

import com.facebook.FacebookSdk

object SdkSettings {
    /** FacebookSdk's getAutoLogAppEventsEnabled. */
    @JvmStatic
    fun isReportingEnabled(): Boolean = FacebookSdk.getAutoLogAppEventsEnabled()
}
