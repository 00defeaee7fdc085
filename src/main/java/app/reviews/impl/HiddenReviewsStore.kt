/*
 * Keeps hidden review ids in shared preferences as strings and parses them back to integers when
 * read.
 */
package app.reviews.impl

import android.content.SharedPreferences
import repositories.ReviewIdsRepository

internal class HiddenReviewsStore(
    private val preferences: SharedPreferences,
) : ReviewIdsRepository {

    override fun hideReview(reviewId: Int) {
        // Stores the current ids plus the new one, so hiding the same id twice leaves the set
        // unchanged.
        preferences.edit().putStringSet("product_hidden_reviews", ids.plus(reviewId).mapTo(hashSetOf(), Int::toString)).apply()
    }

    override val ids: Set<Int>
        get() = preferences.getStringSet("product_hidden_reviews", emptySet())
            ?.mapNotNullTo(hashSetOf()) { it.toIntOrNull() } ?: emptySet()
}
