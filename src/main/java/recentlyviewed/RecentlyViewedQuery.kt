package recentlyviewed

import ui.titled.Named

/**
 * The remote flag of the offer timer on product list cards, looked up by its name. The key is not
 * named anywhere in the code; this one is a placeholder until the real key is known.
 */
class RecentlyViewedQuery : Named {
    override val name: String
        get() = "offer_timer"
}
