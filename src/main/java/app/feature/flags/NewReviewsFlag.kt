package app.feature.flags

import ui.titled.Titled

/**
 * Возможность включения нового экрана отзывов
 */

class NewReviewsFlag : Titled {
    /**
     * name returns this value, so this string is what the Titled interface exposes.
     */
    val flagName = "new_reviews"

    override val name: String
        get() = flagName
}
