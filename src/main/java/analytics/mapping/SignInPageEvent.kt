/*
 * Maps a verification-code type to an analytics page type and passes it to AnalyticsTracker;
 * SIGN_IN becomes AUTHORIZATION_BY_SMS.
 */
package analytics.mapping

import com.telsatro.keanalytics.data_classes.PageType
import analytics4.AnalyticsTracker
import app.verifycode2.VerifyCodeType

class SignInPageEvent(
    type: VerifyCodeType,
) : AnalyticsTracker(
    type.toAnalyticsPageType(),
)

private fun VerifyCodeType.toAnalyticsPageType(): PageType =
    when (this) {
        VerifyCodeType.SIGN_IN -> PageType.AUTHORIZATION_BY_SMS
    }
