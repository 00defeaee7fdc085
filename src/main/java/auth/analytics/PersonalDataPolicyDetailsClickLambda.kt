/*
 * A stateless singleton used as a function value. It hands the given event builder to
 * HashUtils.fillEvent with fixed BUTTON_CLICKED, page_type and widget_name strings for
 * PERSONAL_DATA_POLICY_DETAILS.
 */
package auth.analytics

import analytics5.AnalyticsEvent
import hashing.HashUtils

internal object PersonalDataPolicyDetailsClickLambda : (AnalyticsEvent.Builder) -> Unit {
  override fun invoke(sendEvent: AnalyticsEvent.Builder) {
    HashUtils.fillEvent(
      sendEvent,
      "\$this\$sendEvent",
      "BUTTON_CLICKED",
      "page_type",
      "AUTHORIZATION_BY_SMS",
      "widget_name",
      "PERSONAL_DATA_POLICY_DETAILS"
    )
  }
}
