package filters.ui

import app.navigation4.FragmentScreen

/**
 * Builds the filters screen route; omitted price bounds, category and shop stay null, and discount
 * prices default to off. A shop's page passes its shop, so the filters count only its products.
 */
fun createFiltersRoute(
    scopeId: String,
    rootPageType: String,
    name: String? = null,
    categoryId: Long? = null,
    minPrice: Long? = null,
    maxPrice: Long? = null,
    useDiscountPrices: Boolean = false,
    shopId: Long? = null,
) = FragmentScreen(
    screenName = "filters",
    fragmentFactory = FiltersParams(
        scopeId = scopeId,
        rootPageType = rootPageType,
        categoryId = categoryId,
        minPrice = minPrice,
        maxPrice = maxPrice,
        name = name,
        useDiscountPrices = useDiscountPrices,
        shopId = shopId
    )
)
