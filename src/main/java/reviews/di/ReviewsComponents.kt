/*
 * Groups four suggestion and search-query dependencies into one holder with no behaviour of its
 * own, and each property is just the object passed to the constructor.
 */
package reviews.di

import data.search.SearchQueryStore
import suggests.SuggestsLimits
import search.suggests.history.SuggestsHistoryReader
import search.suggests.history.SuggestsHistoryWriter

class ReviewsComponents(
    val remote: SuggestsHistoryReader,
    val local: SuggestsHistoryWriter,
    val store: SearchQueryStore,
    val analytics: SuggestsLimits,
)
