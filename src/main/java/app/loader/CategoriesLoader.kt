package app.loader

import search.suggestion.TitledDeepLink

/**
 * Loads the catalog's root links (the promo categories shown above the category tree).
 */
interface CategoriesLoader {
    suspend fun load(): List<TitledDeepLink>
}
