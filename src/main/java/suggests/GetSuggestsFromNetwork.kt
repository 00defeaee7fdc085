/*
 * Loads search suggestions for one query from SuggestsGateway, using the per-kind limits from
 * SuggestsLimits, and turns the response blocks into a list of SuggestGroup values. Each block is
 * checked against its possible payloads in a fixed order and yields at most one group, and blocks
 * with no usable payload are dropped. Blank texts, blank category names and shops missing a title
 * or url are filtered out. A list left empty by filtering counts as no payload, so the next kind
 * is tried.
 */
package suggests

import app.search.SuggestsGateway
import app.search.suggest2.SearchQuery
import app.search.suggest2.SuggestGroup
import search.suggest.CategorySuggest
import search.suggest.ProductSuggest
import search.suggest.ShopSuggest
import search.suggest.TextSuggest

class GetSuggestsFromNetwork(
    private val suggestsRepository: SuggestsGateway,
    private val limits: SuggestsLimits
) {
    /**
     * Returns an empty list when the response has no blocks. Otherwise the groups keep the order
     * of the blocks in the response.
     */
    suspend fun loadSuggests(searchQuery: SearchQuery): List<SuggestGroup> {
        // The gateway call suspends, and any exception it throws reaches the caller uncaught.
        val response = suggestsRepository.fetchSuggests(
            text = searchQuery.query,
            popularSuggestionsLimit = limits.textSuggestionsLimit,
            catalogCardSuggestionsLimit = limits.catalogCardSuggestionsLimit,
            categorySuggestionsLimit = limits.categorySuggestionsLimit,
            shopSuggestionsLimit = limits.shopSuggestionsLimit,
        )

        // Each block becomes the first non-empty group it carries.
        val result = response.blocks?.mapNotNull { block ->
            block?.onPopularSuggestionsBlock?.popularSuggestions?.toSearchTerms(searchQuery)?.let { items ->
                SuggestGroup.ProductGroup(
                    products = items
                )
            }
                ?: block?.onTextSuggestionsBlock?.values?.toSearchTerms(searchQuery)?.let { items ->
                    SuggestGroup.TermGroup(
                        terms = items
                    )
                }
                ?: block?.onCatalogCardSuggestionsBlock?.cards
                    ?.mapNotNull { card -> card.suggestProductCardFragment }
                    ?.map { productCard ->
                        ProductSuggest(
                            productId = productCard.productId,
                            title = productCard.title,
                            fullPrice = productCard.minFullPrice.toDouble(),
                            sellPrice = productCard.minSellPrice.toDouble(),
                            isAdult = productCard.adult,
                            imageUrl = productCard.photos.first().imageLink.high,
                            searchQuery = searchQuery
                        )
                    }
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { items -> SuggestGroup.CategoryGroup(categories = items) }
                ?: block?.onCategorySuggestionsBlock?.categories
                    ?.map { category -> category.suggestCategoryFragment }
                    ?.mapNotNull { categoryFragment ->
                        val categoryName = categoryFragment.seo
                            .metaTag
                            ?.takeIf { it.isNotBlank() }
                            ?: categoryFragment.title

                        // The name is metaTag when that is non-blank, otherwise title. For
                        // example, metaTag " " with title " Shoes " gives "Shoes". An item whose
                        // name is still blank is dropped, and a missing parent title defaults to
                        // an empty string.
                        CategorySuggest(
                            id = categoryFragment.id,
                            title = categoryName.trim(),
                            iconUrl = categoryFragment.icon,
                            parentCategoryTitle = categoryFragment.parent
                                ?.title
                                ?.trim()
                                ?: "",
                            searchQuery = searchQuery
                        ).takeIf { !categoryName.isBlank() }
                    }
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { items -> SuggestGroup.ShopGroup(shops = items) }
                ?: block?.onShopSuggestionsBlock?.shops
                    ?.mapNotNull { shopItem ->
                        val shopFragment = shopItem.suggestShopFragment

                        // A shop needs both a non-blank title and a non-blank url or it is
                        // skipped. Its avatar may still be null.
                        if (shopFragment.title.isBlank() || shopFragment.url.isBlank()) {
                            return@mapNotNull null
                        }

                        ShopSuggest(
                            id = shopFragment.id,
                            title = shopFragment.title,
                            avatar = shopFragment.avatar?.low,
                            url = shopFragment.url,
                            searchQuery = searchQuery
                        )
                    }
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { items -> SuggestGroup.HintGroup(hints = items) }
        } ?: emptyList()

        return result
    }

    /**
     * Converts raw strings to TextSuggest and drops blank ones. It returns null rather than an
     * empty list so the caller's elvis chain moves on: ["a", " "] gives one suggest, and [" "]
     * gives null.
     */
    private fun List<String>.toSearchTerms(searchQuery: SearchQuery) = mapNotNull { suggest ->
        if (suggest.isBlank()) null else TextSuggest(
            text = suggest,
            searchQuery = searchQuery,
            null
        )
    }.takeIf { it.isNotEmpty() }
}
