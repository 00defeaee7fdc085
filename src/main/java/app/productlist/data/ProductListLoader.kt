/*
 * Turns one page of search results from ProductsGateway into a ProductsPage. load fetches the
 * response once, then builds the current category, a deal list from the offer category and its
 * today-deal selectors, the fast categories and the header data, and last maps the items to
 * products. hasDeals comes from the deal list and controls both the header and whether products
 * carry a future price. The current, offer and fast category titles all go through
 * DisplayNameFormatter.
 */
package app.productlist.data

import search.Range
import app.products.ProductsGateway
import app.search.category.SearchCategoryQlModel
import search.state.MutableSearchParams
import app.cart3.allImageHigh
import app.cart3.allPreviewLow
import app.cart3.firstImageHigh
import app.cart3.firstPreviewLow
import category.CategoryInfo
import deals.Deal
import deals.DealList
import experiment.TimerExperiment
import experiment.timerLabels
import solvorio.SolvoRio
import header.CategoryHeaderFactory
import offer.badge.OfferBadgeModel
import productpage.ProductsPage
import ru.mivevik.api.model.Product

class ProductListLoader(
    private val api: ProductsGateway,
    private val store: CategoryHeaderFactory,
) {

    suspend fun load(
        params: MutableSearchParams,
        pageConfig: Range,
        timerExperiment: TimerExperiment,
    ): ProductsPage {
        val response = api.fetchProducts(params, pageConfig)

        // Null when the response has no category; otherwise its id, converted to Long, is reused
        // below as every product's category id.
        val currentCategory = response.category?.let { categoryResponse ->
            val categoryInfo = categoryResponse.searchCategoryQlModel
            CategoryInfo(
                title = DisplayNameFormatter.formatTitle(categoryInfo),
                id = categoryInfo.id.toLong(),
                isFullMatch = response.categoryFullMatch,
            )
        }

        // Null when there is no offer category; when the selectors are null, the deal list is
        // empty.
        val offerCategories = response.offerCategory
            ?.searchCategoryQlModel
            ?.let { offerCategory ->
                val dealCategoryId = offerCategory.id.toLong()
                val displayName = DisplayNameFormatter.formatTitle(offerCategory)
                val now = System.currentTimeMillis()
                val selectors = response.todayDealOfferSelectors
                val deals = selectors
                    ?.mapIndexedNotNull { index, selector ->
                        val categoryId = selector?.category?.onCategory?.id?.toLong() ?: return@mapIndexedNotNull null
                        // Time left from now; it is negative once endDate has passed, and such
                        // deals are still kept.
                        val durationMs = selector.endDate - now
                        // Only the selector at index 0 can be featured, and only while time is
                        // left: an endDate 5000 ms ahead gives durationMs 5000 and featured true,
                        // while one 2000 ms past gives -2000 and false.
                        val isFirstActive = index == 0 && durationMs > 0L
                        val nextCategoryId = if (isFirstActive) {
                            // The featured deal gets the category id of the selector after it, or
                            // null if there is none or it has no id; every other deal gets null.
                            selectors
                                .getOrNull(index + 1)
                                ?.category
                                ?.onCategory
                                ?.id
                                ?.toLong()
                        } else {
                            null
                        }
                        // sponsored marks the deal whose category is the offer category itself.
                        Deal(
                            id = categoryId,
                            title = selector.title,
                            sponsored = dealCategoryId == categoryId,
                            featured = isFirstActive,
                            timestamp = durationMs,
                            expiresAt = nextCategoryId,
                        )
                    }
                DealList(query = displayName, deals = ArrayList(deals.orEmpty()))
            }

        // True only when an offer category exists and at least one selector produced a deal.
        val hasDeals = !offerCategories?.deals.isNullOrEmpty()
        val isFirstPage = pageConfig.start == 0
        val fastCategories = response.fastCategories.map { category ->
            val qlModel = category.fastCategoriesQlModel.solvoRio.searchCategoryQlModel
            SolvoRio(
                id = qlModel.id,
                title = DisplayNameFormatter.formatTitle(qlModel),
            )
        }

        // The factory is told whether this is the first page (start 0) and whether any deals
        // exist.
        val categoryHeaderData = store.create(isFirstPage, currentCategory, response.total, fastCategories, response.queryText, response.correctedQueryText, hasDeals)

        val categoryId = currentCategory?.id
        val products = response.items
            ?.mapIndexedNotNull { index, item ->
                val productGroup = item.catalogCard.onSkuGroupCard ?: return@mapIndexedNotNull null
                val card = productGroup.productCardFragment
                // The last argument is the absolute position, pageConfig.start plus the index in
                // items, so skipped items leave gaps: start 20 with item 3 skipped gives 20, 21,
                // 22, 24.
                Product(
                    card.productId.toLong(),
                    card.title,
                    card.minSellPrice.toDouble(),
                    card.minFullPrice.toDouble(),
                    card.firstPreviewLow(),
                    card.firstImageHigh(),
                    card.allImageHigh(),
                    card.allPreviewLow(),
                    card.rating,
                    card.ordersQuantity,
                    card.favorite,
                    card.badges.isNotEmpty(),
                    null,
                    card.adult,
                    timerLabels(card, timerExperiment),
                    categoryId,
                    productGroup.id.toLong(),
                    if (timerExperiment.isEnabled) {
                        // A missing due time becomes 0; a missing offer gives no badge.
                        card.offer?.productOfferFragment?.let { offer ->
                            OfferBadgeModel(
                                time = offer.due ?: 0L,
                                imageUrl = offer.image?.photoLinkQLModel?.high,
                                textColor = offer.textColor,
                                icon = offer.icon,
                            )
                        }
                    } else {
                        // With the experiment off, no product gets an offer badge.
                        null
                    },
                    response.id,
                    productGroup.characteristicValues.map { it.id },
                    if (hasDeals) {
                        // The future price is passed only when the page has deals; otherwise it is
                        // null even if the card has one.
                        productGroup.minFuturePrice?.toDouble()
                    } else {
                        null
                    },
                    pageConfig.start + index,
                )
            }

        val totalProducts = response.total

        // Null items give an empty product list; response.id goes both into each product and into
        // certificateId.
        return ProductsPage(
            products = products ?: emptyList(),
            isAdultContent = response.mayHaveAdultContent,
            totalCount = totalProducts,
            offerCategories = offerCategories,
            currentCategory = currentCategory,
            categoryHeaderData = categoryHeaderData,
            certificateId = response.id
        )
    }

    /**
     * A private companion with a name, so load calls formatTitle through DisplayNameFormatter.
     */
    private companion object DisplayNameFormatter {
        // The SEO title wins unless it is missing or blank.
        fun formatTitle(category: SearchCategoryQlModel): String {
            val seoTitle = category.seo.metaTag
            val title = category.title

            return if (!seoTitle.isNullOrBlank()) {
                // Whichever title is chosen is returned with surrounding whitespace trimmed.
                seoTitle.trim().toString()
            } else {
                title.trim().toString()
            }
        }
    }
}
