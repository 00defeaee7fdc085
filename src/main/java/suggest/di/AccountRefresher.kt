/*
 * A no-argument callback that asks the analytics object to refresh its account id.
 */
package suggest.di

import com.telsatro.keanalytics.KEAnalytics

class AccountRefresher(
    private val analytics: KEAnalytics
) : () -> Unit {
    override fun invoke() {
        analytics.refreshAccountId()
    }
}
