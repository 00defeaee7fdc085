package features

import ui.titled.Titled

/**
 * Whether the home page shows the "rate your purchases" reviews block.
 */
class ReviewsFeatureFlag : Titled {
    val flagName = "main_page_reviews_block"

    override val name: String
        get() = flagName
}
