/*
 * Defines the Apollo GraphQL search query. It writes a MakeSearchQueryInput as the single
 * "queryInput" variable and reports a fixed document, id and name. It reads the response into Data
 * through MakeSearchAdapter. The nested data classes mirror the selection set in
 * OPERATION_DOCUMENT, and nullability follows that selection.
 */
package app.search.query

import adapter.SearchQueryInputAdapter
import app.catalog.card.MakeSearchAdapter
import app.offer.fragment.ProductCardFragment
import app.search.input.MakeSearchQueryInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * @param queryInput - An input to configure a search query.
 */
public data class NewSearchQuery(val queryInput: MakeSearchQueryInput) : Query<NewSearchQuery.Data> {
  /**
   * Wraps MakeSearchAdapter in an ObjectAdapter so the response object is parsed into Data.
   */
  override fun adapter(): Adapter<Data> = ObjectAdapter(MakeSearchAdapter, false)

  /**
   * Writes the name first and then the object value, the order JsonWriter needs; the input adapter
   * fills in the object's fields.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    writer.name("queryInput")
    writer.beginObject()
    SearchQueryInputAdapter.toJson(writer, customScalarAdapters, queryInput)
    writer.endObject()
  }

  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  /**
   * Marks the response root as a field named "data" of type Query.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  override fun name(): String = OPERATION_NAME

  public data class Data(
    public val makeSearch: MakeSearch,
  ) : Query.Data

  /**
   * category and items are nullable, so an empty search result can come back without them.
   */
  public data class MakeSearch(
    public val id: String,
    public val mayHaveAdultContent: Boolean,
    public val total: Int,
    public val category: Category?,
    public val items: List<Item>?,
  )

  public data class Seo(
    /**
     * Seo metaTag
     */
    public val metaTag: String?,
  )

  public data class Category(
    public val id: Int,
    public val title: String,
    public val seo: Seo,
  )

  public data class Item(
    public val catalogCard: CatalogCard,
  )

  /**
   * __typename names the concrete card type; onSkuGroupCard is non-null only when that type
   * matches the `... on SkuGroupCard` selection.
   */
  public data class CatalogCard(
    public val __typename: String,
    public val onSkuGroupCard: OnSkuGroupCard?,
  )

  /**
   * productCardFragment holds the fields selected through the spread ProductCardFragment.
   */
  public data class OnSkuGroupCard(
    public val __typename: String,
    public val id: Int,
    public val characteristicValues: List<CharacteristicValue>,
    public val productCardFragment: ProductCardFragment,
  )

  public data class CharacteristicValue(
    public val id: Int,
  )

  public companion object {
    /**
     * Besides the query itself, the text includes every fragment it spreads, directly or through
     * other fragments, since the server needs each definition to resolve the spreads.
     */
    public const val OPERATION_DOCUMENT: String =
        "query NewSearch(\$queryInput: MakeSearchQueryInput!) { makeSearch(query: \$queryInput) { id mayHaveAdultContent total category { id title seo { metaTag } } items { catalogCard { __typename ... on SkuGroupCard { __typename id ...ProductCardFragment characteristicValues { id } } } } } }  fragment bottomTextBadgeFragment on BottomTextBadge { id backgroundColor description link text textColor }  fragment uzumInstallmentTitleBadge on UzumInstallmentTitleBadge { id backgroundColor text textColor }  fragment PhotoLinkQLModel on PhotoLink { high low }  fragment ProductOfferFragment on ProductOffer { due icon image { __typename ...PhotoLinkQLModel } text textColor }  fragment ProductCardFragment on CatalogCard { productId adult badges { __typename ...bottomTextBadgeFragment ...uzumInstallmentTitleBadge } favorite minFullPrice minSellPrice ordersQuantity photos { previewLink: link(trans: PRODUCT_240) { low } imageLink: link(trans: PRODUCT_540) { high } } rating title offer { __typename ...ProductOfferFragment } }"

    /**
     * The identifier id() returns for this operation; it is kept paired with OPERATION_DOCUMENT.
     */
    public const val OPERATION_ID: String =
        "a10419b3c30ccbc971fff0da8371109b47667486ba0ec40f0b0b805146b9f63b"

    public const val OPERATION_NAME: String = "NewSearch"
  }
}
