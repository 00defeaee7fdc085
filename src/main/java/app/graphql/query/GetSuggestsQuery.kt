/*
 * Describes one GraphQL search-suggestion request and the typed tree its response is read into.
 * The query holds a single input and writes it as the queryInput variable through
 * SuggestionsInputAdapter. It hands back GetSuggestionsQueryAdapter to read the response, and
 * takes its operation text and name from companion constants. The response nests Data, then
 * GetSuggestions, then a nullable list of Block, whose five nullable fields mirror the five inline
 * fragments in the text. Every class defines equals, hashCode and toString by hand over all its
 * fields, so instances compare by value.
 */
package app.graphql.query

import adapter.SuggestionsInputAdapter
import app.data.suggestions.GetSuggestionsQueryAdapter
import app.search.input.GetSuggestionsInput
import app.suggest.model.SuggestCategory
import app.suggest.model.SuggestProductCard
import app.suggest.model.SuggestShopFragment
import q9.b0_2
import q9.m_2
import q9.x_2
import q9.y_2
import u9.f_2

/**
 * Two instances with equal queryInput are equal and hash alike, so a query can act as a map or
 * cache key; no other state is compared.
 */
class GetSuggestsQuery(
  val queryInput: GetSuggestionsInput
) : b0_2<GetSuggestsQuery.Data> {
  /**
   * Returns the same constant for every instance, whatever queryInput holds.
   */
  override fun id(): String = "138443037602baf319d0c840dae37e87e6b88911bceaadefd6c4f44fa1352066"

  // GraphQL document of this query
  override fun b(): String = OPERATION_DOCUMENT

  /**
   * Matches the operation name written in OPERATION_DOCUMENT, query GetSuggests.
   */
  override fun name(): String = OPERATION_NAME

  // Object adapter that reads the response into Data
  override fun a(): x_2<Data> = x_2(GetSuggestionsQueryAdapter, false)

  // Writes the query variables as JSON
  override fun c(writer: f_2, customScalarAdapters: m_2) {
    // The key must match the $queryInput variable declared in the document text. The input itself
    // is written by SuggestionsInputAdapter between the writer.m() and writer.l() calls, so these
    // steps keep this order.
    writer.i1("queryInput")
    writer.m()
    SuggestionsInputAdapter.b(writer, customScalarAdapters, queryInput)
    writer.l()
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    return other is GetSuggestsQuery &&
        this.queryInput == other.queryInput
  }

  /**
   * Uses only queryInput, consistent with equals.
   */
  override fun hashCode(): Int = queryInput.hashCode()

  override fun toString(): String = "GetSuggestsQuery(queryInput=$queryInput)"

  companion object {
    /**
     * Each inline fragment under blocks corresponds to one on* field of Block, and each named
     * fragment spread corresponds to the fragment model held by Card, Category or Shop. __typename
     * is requested at every polymorphic level. The alias imageLink renames link in the product
     * card fragment, so the reader must look for imageLink.
     */
    private const val OPERATION_DOCUMENT: String = "query GetSuggests(\$queryInput: GetSuggestionsInput!) { getSuggestions(query: \$queryInput) { blocks { __typename ... on TextSuggestionsBlock { values } ... on CatalogCardSuggestionsBlock { cards { __typename ...suggestProductCardFragment } } ... on CategorySuggestionsBlock { categories { __typename ...suggestCategoryFragment } } ... on PopularSuggestionsBlock { popularSuggestions } ... on ShopSuggestionsBlock { shops { __typename ...suggestShopFragment } } } } }  fragment suggestProductCardFragment on ProductCard { productId title adult minFullPrice minSellPrice photos { imageLink: link(trans: PRODUCT_240) { high } } }  fragment suggestCategoryFragment on Category { id title parent { title } icon seo { metaTag } }  fragment suggestShopFragment on Shop { id shortTitle avatar { low } title url }"

    private const val OPERATION_NAME: String = "GetSuggests"
  }

  /**
   * Root of the response; getSuggestions is declared non-null, unlike the nested lists below it.
   */
  class Data(val getSuggestions: GetSuggestions) : y_2.a_2 {
    override fun toString(): String = "Data(getSuggestions=$getSuggestions)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      return other is Data &&
          this.getSuggestions == other.getSuggestions
    }

    override fun hashCode(): Int = getSuggestions.hashCode()
  }

  /**
   * Both the list and its elements may be null. Kotlin's nullable hashCode returns 0 for a null
   * list, and == treats two null lists as equal, so a missing block list still compares
   * consistently.
   */
  class GetSuggestions(val blocks: List<Block?>?) {
    override fun toString(): String = "GetSuggestions(blocks=$blocks)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      return other is GetSuggestions &&
          this.blocks == other.blocks
    }

    override fun hashCode(): Int = blocks.hashCode()
  }

  /**
   * One element of blocks: __typename is always present, and there is one nullable field for each
   * inline fragment (text, catalog card, category, popular, shop). Readers branch on which field
   * is non-null rather than on field order.
   */
  class Block(
    val __typename: String,
    val onTextSuggestionsBlock: OnTextSuggestionsBlock?,
    val onCatalogCardSuggestionsBlock: OnCatalogCardSuggestionsBlock?,
    val onCategorySuggestionsBlock: OnCategorySuggestionsBlock?,
    val onPopularSuggestionsBlock: OnPopularSuggestionsBlock?,
    val onShopSuggestionsBlock: OnShopSuggestionsBlock?
  ) {
    override fun toString(): String = "Block(__typename=$__typename, onTextSuggestionsBlock=$onTextSuggestionsBlock, onCatalogCardSuggestionsBlock=$onCatalogCardSuggestionsBlock, onCategorySuggestionsBlock=$onCategorySuggestionsBlock, onPopularSuggestionsBlock=$onPopularSuggestionsBlock, onShopSuggestionsBlock=$onShopSuggestionsBlock)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      return other is Block &&
          this.__typename == other.__typename &&
          this.onTextSuggestionsBlock == other.onTextSuggestionsBlock &&
          this.onCatalogCardSuggestionsBlock == other.onCatalogCardSuggestionsBlock &&
          this.onCategorySuggestionsBlock == other.onCategorySuggestionsBlock &&
          this.onPopularSuggestionsBlock == other.onPopularSuggestionsBlock &&
          this.onShopSuggestionsBlock == other.onShopSuggestionsBlock
    }

    /**
     * Folds each field in with multiplier 31, and null fields add 0. Example: with typename hash h
     * and only onTextSuggestionsBlock set, with hash t, the result is h*31^5 + t*31^4, and Int
     * overflow wraps silently.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = result * 31 + (onTextSuggestionsBlock?.hashCode() ?: 0)
      result = result * 31 + (onCatalogCardSuggestionsBlock?.hashCode() ?: 0)
      result = result * 31 + (onCategorySuggestionsBlock?.hashCode() ?: 0)
      result = result * 31 + (onPopularSuggestionsBlock?.hashCode() ?: 0)
      result = result * 31 + (onShopSuggestionsBlock?.hashCode() ?: 0)
      return result
    }
  }

  /**
   * values may be null, and equals and hashCode handle that through Kotlin's null-safe equality
   * and hashCode.
   */
  class OnTextSuggestionsBlock(val values: List<String>?) {
    override fun toString(): String = "OnTextSuggestionsBlock(values=$values)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      return other is OnTextSuggestionsBlock &&
          this.values == other.values
    }

    override fun hashCode(): Int = values.hashCode()
  }

  /**
   * cards may be null as a whole, but its elements are declared non-null, unlike the elements of
   * blocks.
   */
  class OnCatalogCardSuggestionsBlock(val cards: List<Card>?) {
    override fun toString(): String = "OnCatalogCardSuggestionsBlock(cards=$cards)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      return other is OnCatalogCardSuggestionsBlock &&
          this.cards == other.cards
    }

    override fun hashCode(): Int = cards.hashCode()
  }

  /**
   * The fragment field is nullable here, while Category and Shop hold theirs non-null, so code
   * reading a Card must handle a card without product data; hashCode maps that case to 0.
   */
  class Card(val __typename: String, val suggestProductCardFragment: SuggestProductCard?) {
    override fun toString(): String = "Card(__typename=$__typename, suggestProductCardFragment=$suggestProductCardFragment)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      return other is Card &&
          this.__typename == other.__typename &&
          this.suggestProductCardFragment == other.suggestProductCardFragment
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = result * 31 + (suggestProductCardFragment?.hashCode() ?: 0)
      return result
    }
  }

  class OnCategorySuggestionsBlock(val categories: List<Category>?) {
    override fun toString(): String = "OnCategorySuggestionsBlock(categories=$categories)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      return other is OnCategorySuggestionsBlock &&
          this.categories == other.categories
    }

    override fun hashCode(): Int = categories.hashCode()
  }

  /**
   * suggestCategoryFragment is non-null, so hashCode calls it directly without a null fallback.
   */
  class Category(val __typename: String, val suggestCategoryFragment: SuggestCategory) {
    override fun toString(): String = "Category(__typename=$__typename, suggestCategoryFragment=$suggestCategoryFragment)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      return other is Category &&
          this.__typename == other.__typename &&
          this.suggestCategoryFragment == other.suggestCategoryFragment
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = result * 31 + suggestCategoryFragment.hashCode()
      return result
    }
  }

  /**
   * Same shape as OnTextSuggestionsBlock, a flat list of strings, but equals checks the class, so
   * a popular block never equals a text block with the same strings.
   */
  class OnPopularSuggestionsBlock(val popularSuggestions: List<String>?) {
    override fun toString(): String = "OnPopularSuggestionsBlock(popularSuggestions=$popularSuggestions)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      return other is OnPopularSuggestionsBlock &&
          this.popularSuggestions == other.popularSuggestions
    }

    override fun hashCode(): Int = popularSuggestions.hashCode()
  }

  class OnShopSuggestionsBlock(val shops: List<Shop>?) {
    override fun toString(): String = "OnShopSuggestionsBlock(shops=$shops)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      return other is OnShopSuggestionsBlock &&
          this.shops == other.shops
    }

    override fun hashCode(): Int = shops.hashCode()
  }

  /**
   * As with Category, the fragment is non-null, and equality covers both __typename and the
   * fragment.
   */
  class Shop(val __typename: String, val suggestShopFragment: SuggestShopFragment) {
    override fun toString(): String = "Shop(__typename=$__typename, suggestShopFragment=$suggestShopFragment)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      return other is Shop &&
          this.__typename == other.__typename &&
          this.suggestShopFragment == other.suggestShopFragment
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = result * 31 + suggestShopFragment.hashCode()
      return result
    }
  }
}
