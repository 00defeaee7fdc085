/*
 * Builds a GraphQL search request and reads its result. Apollo calls serializeVariables to write
 * the single queryInput variable and sends it with the document text. adapter() then turns the
 * makeSearch response into the nested data classes below. Each nested class mirrors one selection
 * in the document. Fragment data sits in a field typed by the fragment's own model.
 */
package app.search.filters

import adapter.SearchQueryInputAdapter
import app.graphql.adapter.MakeSearchAdapter2 as SearchQueryAdapter
import app.offer.fragment.ProductCardFragment
import app.search.category.FastCategoriesQlModel
import app.search.category.SearchCategoryQlModel
import app.search.input.MakeSearchQueryInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * As a data class, two queries are equal when their inputs are equal.
 */
data class SearchQuery(
    val queryInput: MakeSearchQueryInput,
) : Query<SearchQuery.Data> {

    override fun id(): String = "72c29a3e5ba0582d2a57b33d18ffde6125c0cd3149fb21d39cf9d3da0670fddd"

    /**
     * The query and every fragment it spreads travel in one string, so the server gets all
     * fragment definitions with the request. The link field is aliased twice, as previewLink and
     * imageLink, with different trans arguments.
     */
    override fun document(): String = "query Search(\$queryInput: MakeSearchQueryInput!) { makeSearch(query: \$queryInput) { id mayHaveAdultContent total categoryFullMatch category { __typename ...SearchCategoryQlModel } offerCategory { __typename ...SearchCategoryQlModel } todayDealOfferSelectors { category { __typename ... on Category { id } } startDate endDate title } items { catalogCard { __typename ... on SkuGroupCard { __typename id ...ProductCardFragment minFuturePrice characteristicValues { id } } } } fastCategories { __typename ...FastCategoriesQlModel } queryText correctedQueryText } }  fragment SearchCategoryQlModel on Category { id title seo { metaTag } }  fragment bottomTextBadgeFragment on BottomTextBadge { id backgroundColor description link text textColor }  fragment uzumInstallmentTitleBadge on UzumInstallmentTitleBadge { id backgroundColor text textColor }  fragment PhotoLinkQLModel on PhotoLink { high low }  fragment ProductOfferFragment on ProductOffer { due icon image { __typename ...PhotoLinkQLModel } text textColor }  fragment ProductCardFragment on CatalogCard { productId adult badges { __typename ...bottomTextBadgeFragment ...uzumInstallmentTitleBadge } favorite minFullPrice minSellPrice ordersQuantity photos { previewLink: link(trans: PRODUCT_240) { low } imageLink: link(trans: PRODUCT_540) { high } } rating title offer { __typename ...ProductOfferFragment } }  fragment FastCategoriesQlModel on SearchResultCategoryTreeEntry { solvoRio: category { __typename ...SearchCategoryQlModel } }"

    /**
     * Only the root "data" field of type Query is declared here; the selections are read by the
     * adapter, not by this field.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  override fun name(): String = "Search"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The input is written as a JSON object under "queryInput"
        writer.name("queryInput")
        // The adapter's output goes between the braces opened and closed here.
        writer.beginObject()
        SearchQueryInputAdapter.toJson(writer, customScalarAdapters, queryInput)
        writer.endObject()
    }

    /**
     * The false flag leaves the wrapped adapter reading fields straight from the response, without
     * buffering them first.
     */
    override fun adapter(): Adapter<Data> = ObjectAdapter(SearchQueryAdapter, false)

    data class Data(
        val makeSearch: MakeSearch,
    ) : Query.Data
    /**
     * Nullability follows the query: fastCategories is always a list; todayDealOfferSelectors may be
     * null, and so may each selector in it.
     */
    data class MakeSearch(
        val id: String,
        val mayHaveAdultContent: Boolean,
        val total: Int,
        val categoryFullMatch: Boolean,
        val category: Category?,
        val offerCategory: OfferCategory?,
        val todayDealOfferSelectors: List<TodayDealOfferSelector?>?,
        val items: List<Item>?,
        val fastCategories: List<SolvoRio>,
        val queryText: String?,
        val correctedQueryText: String?,
    )
    /**
     * Category and OfferCategory have the same shape, and each holds SearchCategoryQlModel
     * fragment data.
     */
    data class Category(
        val __typename: String,
        val searchCategoryQlModel: SearchCategoryQlModel,
    )

    data class OfferCategory(
        val __typename: String,
        val searchCategoryQlModel: SearchCategoryQlModel,
    )

    /**
     * Each selector's category may be null, while both dates and the title are always present.
     */
    data class TodayDealOfferSelector(
        val category: Category1?,
        val startDate: Long,
        val endDate: Long,
        val title: String,
    )

    /**
     * onCategory comes from the inline fragment on Category and carries only its id, as an Int.
     */
    data class Category1(
        val __typename: String,
        val onCategory: OnCategory,
    )

    data class OnCategory(
        val id: Int,
    )

    data class Item(
        val catalogCard: CatalogCard,
    )

    /**
     * Each fast category entry holds FastCategoriesQlModel fragment data under its __typename.
     */
    data class SolvoRio(
        val __typename: String,
        val fastCategoriesQlModel: FastCategoriesQlModel,
    )

    /**
     * onSkuGroupCard is filled only when the card is a SkuGroupCard. For any other card type it is
     * null.
     */
    data class CatalogCard(
        val __typename: String,
        val onSkuGroupCard: OnSkuGroupCard?,
    )

    /**
     * Product card fields sit in productCardFragment. Only minFuturePrice and the characteristic
     * value ids are selected here directly.
     */
    data class OnSkuGroupCard(
        val __typename: String,
        val id: Int,
        val minFuturePrice: Int?,
        val characteristicValues: List<CharacteristicValue>,
        val productCardFragment: ProductCardFragment,
    )

    data class CharacteristicValue(
        val id: Int,
    )
}
