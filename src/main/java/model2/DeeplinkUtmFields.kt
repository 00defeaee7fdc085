/*
 * Holds a deeplink, a referrer URL and five UTM parameters, all nullable.
 */
package model2

import auth.model.ClientInfo

data class DeeplinkUtmFields(
    val deeplink: String?,
    val referrerUrl: String?,
    val utmSource: String?,
    val utmMedium: String?,
    val utmCampaign: String?,
    val utmTerm: String?,
    val utmContent: String?,
) : ClientInfo
