/*
 * Reports the app-install analytics event, either with data read from Install Referrer API details
 * or with only a result code when those details are not available. withReferrerDetails parses the
 * raw referrer string into key-value pairs and looks up the utm fields there. The timestamps,
 * install version and raw referrer come straight from ReferrerDetails. On that path
 * startConnectionResult is fixed to 0, while withoutReferrerDetails puts the caller's reason
 * there.
 */
package com.telsatro.keanalytics.interactors.install

import com.android.installreferrer.api.ReferrerDetails
import com.telsatro.keanalytics.KEAnalytics
import com.telsatro.keanalytics.data_classes.EventTypes
import com.telsatro.keanalytics.data_classes.InstallProperties

class SendInstallEvent {

    /**
     * Splits "utm_source=a&utm_medium=b" into {utm_source=a, utm_medium=b} with no decoding; a
     * piece without "=" maps to itself, "a=b=c" keeps only "a" to "c", and a repeated key keeps
     * its last value. Null or empty input gives an empty map.
     */
    private fun parseInstallReferrerData(installReferrer: String?): Map<String, String> {
        return if (installReferrer.isNullOrEmpty()) {
            mapOf()
        } else {
            installReferrer
                .split("&")
                .associate { it.split("=").first() to it.split("=").last() }
        }
    }

    fun withReferrerDetails(referrerDetails: ReferrerDetails) {
        val params = parseInstallReferrerData(referrerDetails.installReferrer)

        KEAnalytics.reportEvent(
            event = KEAnalytics.createEvent(
                EventTypes.APP_INSTALL,
                eventProperties = InstallProperties(
                    utmCampaign = params["utm_campaign"],
                    utmMedium = params["utm_medium"],
                    startConnectionResult = 0,
                    utmTerm = params["utm_term"],
                    referrerClickServerTime = referrerDetails.referrerClickTimestampServerSeconds,
                    referrerClickTimestamp = referrerDetails.referrerClickTimestampSeconds,
                    utmContent = params["utm_content"],
                    utmSource = params["utm_source"],
                    installVersion = referrerDetails.installVersion,
                    referrerUrl = referrerDetails.installReferrer,
                    installBeginServerTime = referrerDetails.installBeginTimestampServerSeconds,
                )
            )
        )
    }

    fun withoutReferrerDetails(reason: Int) {
        KEAnalytics.reportEvent(
            event = KEAnalytics.createEvent(
                EventTypes.APP_INSTALL,
                eventProperties = InstallProperties(
                    startConnectionResult = reason
                )
            )
        )
    }
}
