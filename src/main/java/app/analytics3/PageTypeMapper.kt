/*
 * Maps each account section to the fixed string used as a page type in analytics events.
 */
package app.analytics3

import app.account.section.AccountSection
import events.EventTarget

class PageTypeMapper(val tracker: EventTarget
) {
    fun AccountSection.pageTypeName(): String {
        return when (this) {
            AccountSection.MAIN -> "MAIN"
            AccountSection.ORDERS -> "ORDERS"
            AccountSection.MY_REVIEWS -> "MY_REVIEWS"
        }
    }
}
