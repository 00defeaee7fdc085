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
     * Null or missing blocks give an empty list. A block that yields no items is dropped, so there
     * is at most one group per block, in response order.
     */
    suspend fun loadSuggests(searchQuery: SearchQuery): List<SuggestGroup> {
        // Product suggestions are capped by the catalog card limit. The other limits map by name.
        val response = suggestsRepository.fetchSuggests(
            query = searchQuery.query,
            textSuggestionsLimit = limits.textSuggestionsLimit,
            productSuggestionsLimit = limits.catalogCardSuggestionsLimit,
            categorySuggestionsLimit = limits.categorySuggestionsLimit,
            shopSuggestionsLimit = limits.shopSuggestionsLimit,
        )

        // Each block becomes the first non-empty group it carries.
        val result = response.blocks?.mapNotNull { block ->
            block?.onPopularSuggestionsBlock?.popularSuggestions?.toSearchTerms(searchQuery)?.let { items ->
                SuggestGroup.ShopGroup(
                    items = items
                )
            }
                ?: block?.onTextSuggestionsBlock?.values?.toSearchTerms(searchQuery)?.let { items ->
                    SuggestGroup.TermGroup(
                        items = items
                    )
                }
                ?: block?.onCatalogCardSuggestionsBlock?.cards
                    ?.mapNotNull { card -> card.suggestProductCardFragment }
                    ?.map { productCard ->
                        ProductSuggest(
                            productId = productCard.productId,
                            name = productCard.title,
                            oldPrice = productCard.minFullPrice.toDouble(),
                            price = productCard.minSellPrice.toDouble(),
                            adult = productCard.adult,
                            imageUrl = productCard.photos.first().photo.high,
                            query = searchQuery
                        )
                    }
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { items -> SuggestGroup.CategoryGroup(items = items) }
                ?: block?.onCategorySuggestionsBlock?.categories
                    ?.map { category -> category.suggestCategoryFragment }
                    ?.mapNotNull { categoryFragment ->
                        val categoryName = categoryFragment.seo
                            .title
                            ?.takeIf { it.isNotBlank() }
                            ?: categoryFragment.title

                        // The name prefers a non-blank SEO title over the plain title and is then
                        // trimmed. A blank name drops the category, and a missing parent gives
                        // empty breadcrumbs.
                        CategorySuggest(
                            id = categoryFragment.id,
                            categoryName = categoryName.trim(),
                            imageUrl = categoryFragment.icon,
                            breadCrumbs = categoryFragment.parent
                                ?.title
                                ?.trim()
                                ?: "",
                            query = searchQuery
                        ).takeIf { !categoryName.isBlank() }
                    }
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { items -> SuggestGroup.ProductGroup(items = items) }
                ?: block?.onShopSuggestionsBlock?.shops
                    ?.mapNotNull { shopItem ->
                        val shopFragment = shopItem.suggestShopFragment

                        // A shop missing its title or url is skipped. Its image is null when there
                        // is no avatar.
                        if (shopFragment.title.isBlank() || shopFragment.url.isBlank()) {
                            return@mapNotNull null
                        }

                        ShopSuggest(
                            id = shopFragment.id,
                            name = shopFragment.title,
                            imageUrl = shopFragment.avatar?.low,
                            url = shopFragment.url,
                            query = searchQuery
                        )
                    }
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { items -> SuggestGroup.HintGroup(items = items) }
        } ?: emptyList()

        return result
    }

    /**
     * Blank strings are dropped, so ["", " ", "tv"] gives one suggestion for "tv". When nothing is
     * left this returns null, which lets the chain try the next block type.
     */
    private fun List<String>.toSearchTerms(searchQuery: SearchQuery) = mapNotNull { suggest ->
        if (suggest.isBlank()) null else TextSuggest(
            text = suggest,
            query = searchQuery,
            null
        )
    }.takeIf { it.isNotEmpty() }
}
