/*
 * Bundles one search request: text, category, shop, paging extras and flags are z_2 values
 * defaulting to z_2.a_2, while the adult content mode, filter list, sort and pagination have no
 * default, so every caller must supply them.
 */
package app.search.input

import q9.z_2

data class MakeSearchQueryInput(
    val text: z_2<String> = z_2.a_2,
    val categoryId: z_2<String> = z_2.a_2,
    val offerCategoryId: z_2<String> = z_2.a_2,
    val shopId: z_2<String> = z_2.a_2,
    val showAdultContent: ShowAdultContent,
    val filters: List<FilterInput>,
    val sort: Sort,
    val pagination: PaginationInput,
    val fastCategoriesLevelOffset: z_2<Int> = z_2.a_2,
    val fastCategoriesLimit: z_2<Int> = z_2.a_2,
    val getFastCategories: z_2<Boolean> = z_2.a_2,
    val correctQuery: z_2<Boolean> = z_2.a_2,
    val token: z_2<String> = z_2.a_2,
    val getPromotionItems: z_2<Boolean> = z_2.a_2,
    val link: z_2<String> = z_2.a_2,
    val maxLimitToDeterminePrice: z_2<Int> = z_2.a_2,
    val useNewErrorStrategy: z_2<Boolean> = z_2.a_2,
    val searchProductsByHalvaCards: z_2<Boolean> = z_2.a_2,
)
