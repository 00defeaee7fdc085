package features

import ui.titled.Titled

/**
 * The reviews experiment the home page reads when its view model starts.
 */
class ReviewsLifecycleHook : Titled {
    val flagName = "main_page_reviews"

    override val name: String
        get() = flagName
}
