package filters.ui

import app.navigation4.FragmentScreen

/**
 * Builds the filters screen route; omitted price bounds and category stay null, and discount
 * prices default to off.
 */
fun createFiltersRoute(
    scopeId: String,
    rootPageType: String,
    name: String? = null,
    categoryId: Long? = null,
    minPrice: Long? = null,
    maxPrice: Long? = null,
    useDiscountPrices: Boolean = false,
) = FragmentScreen(
    fragmentClass = "filters",
    arguments = FiltersParams(
        scopeId = scopeId,
        rootPageType = rootPageType,
        categoryId = categoryId,
        minPrice = minPrice,
        maxPrice = maxPrice,
        name = name,
        useDiscountPrices = useDiscountPrices
    )
)
