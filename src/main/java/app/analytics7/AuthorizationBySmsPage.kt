/*
 * Ties analytics tracking to the SMS authorization page by passing AnalyticsTracker that page
 * type.
 */
package app.analytics7

import analytics4.AnalyticsTracker
import com.telsatro.keanalytics.data_classes.PageType

class AuthorizationBySmsPage : AnalyticsTracker(PageType.AUTHORIZATION_BY_SMS)
