package app.graphql.review

import adapter.OrderByInputAdapter
import app.orders2.OrderItemsWithoutReviewAdapter
import app.search.input.CharacteristicType
import app.search.input.OrderItemFilter
import app.search.input.OrderItemStatus
import q9.b0_2
import q9.m_2
import q9.x_2
import q9.y_2
import u9.f_2

/**
 * The bought items that have no review yet, as the filter selects and orders them. Only filter
 * varies between instances, so it alone decides equality and hashing.
 */
class OrderItemsWithoutReviewQuery(
  val filter: OrderItemFilter
) : b0_2<OrderItemsWithoutReviewQuery.Data> {
  override fun id(): String = "49148cf5cc301aac8669911862fa9cb8b1e292123f09644ad5ea241b2d63e5ec"

  override fun b(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun a(): x_2<Data> = x_2(OrderItemsWithoutReviewAdapter, false)

  // The filter adapter writes the fields only, so the braces are written here.
  override fun c(writer: f_2, customScalarAdapters: m_2) {
    writer.i1("filter")
    writer.m()
    OrderByInputAdapter.toJson(writer, customScalarAdapters.adapters, filter)
    writer.l()
  }

  override fun equals(other: Any?): Boolean = other is OrderItemsWithoutReviewQuery && filter == other.filter

  override fun hashCode(): Int = filter.hashCode()

  override fun toString(): String = "OrderItemsWithoutReviewQuery(filter=$filter)"

  companion object {
    private const val OPERATION_DOCUMENT: String = "query OrderItemsWithoutReview(\$filter: OrderItemFilter!) { orderItemsWithoutReview(filter: \$filter) { id sku { id characteristicValues { title value characteristic { title type } } product { title } } image { link { low } } dateBought status } }"

    private const val OPERATION_NAME: String = "OrderItemsWithoutReview"
  }

  data class Data(val orderItemsWithoutReview: List<OrderItem2>) : y_2.a_2

  /** status is null when the server sends none. */
  data class OrderItem2(
    val id: Int,
    val sku: Sku2,
    val image: Image,
    val dateBought: Long,
    val status: OrderItemStatus?,
  )

  data class Sku2(
    val id: Int,
    val characteristicValues: List<CharacteristicValue>,
    val product: Product2,
  )

  data class CharacteristicValue(
    val title: String,
    val value: String,
    val characteristic: Characteristic,
  )

  data class Characteristic(
    val title: String,
    val type: CharacteristicType,
  )

  data class Product2(val title: String)

  data class Image(val link: Link)

  data class Link(val low: String)
}
