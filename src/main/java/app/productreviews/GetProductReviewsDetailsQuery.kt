/*
 * Defines one GraphQL query that fetches a page of a product's reviews. The five constructor
 * properties are the query variables, written by ReviewsVariablesAdapter through c(), and
 * ProductPageAdapter reads the response into the Data tree. Each nested class matches one object
 * in the OPERATION_QUERY selection set.
 */
package app.productreviews

import app.feedback.graphql.ProductPageAdapter
import app.feedback.graphql.ReviewsVariablesAdapter
import app.search.input.FeedbackFilterType
import app.search.input.FeedbackSortType
import q9.b0_2
import q9.m_2
import q9.x_2
import q9.y_2
import u9.f_2

/**
 * Properties match the variables of OPERATION_QUERY by name: productId selects productPage, while
 * page, pageSize, sortType and filters go to feedbacks.
 */
data class GetProductReviewsDetailsQuery(
  val productId: Int,
  val page: Int,
  val pageSize: Int,
  val sortType: FeedbackSortType,
  val filters: List<FeedbackFilterType>,
) : b0_2<GetProductReviewsDetailsQuery.Data> {
  // GraphQL document of this operation.
  override fun b(): String = OPERATION_QUERY

  // Adapter that reads the response into [Data].
  override fun a(): x_2<Data> = x_2(ProductPageAdapter, false)

  override fun id(): String = ID

  override fun name(): String = NAME

  // Writes the operation variables.
  override fun c(
    writer: f_2,
    customScalarAdapters: m_2,
  ) = ReviewsVariablesAdapter.toJson(writer, customScalarAdapters.adapters, this)

  data class Data(
    val productPage: ProductPage,
  ) : y_2.a_2

  /**
   * One request returns both product.feedbackQuantity and the requested page of feedbacks.
   */
  data class ProductPage(
    val product: Product2,
    val feedbacks: List<Feedback2>?,
  )

  /**
   * datePublished, content, photos and reply are nullable, unlike the other fields of a review.
   */
  data class Feedback2(
    val id: Int,
    val anonymous: Boolean,
    val customerName: String,
    val dateCreated: Long,
    val datePublished: Long?,
    val rating: Int,
    val content: String?,
    val photos: List<Photo>?,
    val reply: List<Reply>?,
    val sku: Sku2,
  )

  data class Sku2(
    val id: Int,
    val characteristicValues: List<CharacteristicValue>,
  )

  data class CharacteristicValue(
    val title: String,
    val characteristic: Characteristic,
  )

  data class Characteristic(
    val title: String,
  )

  /**
   * Every field is nullable, so a reply may lack text, a date or a shop.
   */
  data class Reply(
    val content: String?,
    val dateCreated: Long?,
    val shop: Shop?,
  )

  data class Shop(
    val title: String,
    val url: String,
    val avatar: Avatar?,
  )

  data class Avatar(
    val high: String,
  )

  data class Photo(
    val link: Link,
  )

  data class Link(
    val low: String,
    val high: String,
  )

  data class Product2(
    val feedbackQuantity: Int,
  )

  companion object {
    /**
     * Dollar signs are escaped so Kotlin keeps them literal instead of reading them as string
     * templates, and photo links are requested with trans PRODUCT_240.
     */
    const val OPERATION_QUERY: String =
        "query GetProductReviewsDetails(\$productId: Int!, \$page: Int!, \$pageSize: Int!, \$sortType: FeedbackSortType!, \$filters: [FeedbackFilterType!]!) { productPage(id: \$productId) { product { feedbackQuantity } feedbacks(page: \$page, size: \$pageSize, sort: \$sortType, filters: \$filters) { id anonymous customerName dateCreated datePublished rating content photos { link(trans: PRODUCT_240) { low high } } reply { content dateCreated shop { title url avatar { high } } } sku { id characteristicValues { title characteristic { title } } } } } }"

    const val ID: String = "929ac932a25239343a3841815be6bc7b50ad280b65d13b88002f3f2eb713f36f"

    const val NAME: String = "GetProductReviewsDetails"
  }
}
