package app.graphql.cart

import app.cart4.CartNewQLModel
import cart.graphql.CartItemsAdapter
import q9.b0_2
import q9.m_2
import q9.x_2
import q9.y_2
import u9.f_2

/**
 * The cart's lines, each with its SKU, product and shop (cart.graphql's adapters read the answer). The query has
 * no variables, so all instances are equal.
 */
class CartItemsQuery : b0_2<CartItemsQuery.Data> {
  override fun id(): String = "e34af4180a27f22630e999a0ba5f6af5d85d7f1b16e6b4b8355e221527bf39fb"

  override fun b(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun a(): x_2<Data> = x_2(CartItemsAdapter, false)

  override fun c(writer: f_2, customScalarAdapters: m_2) {
  }

  override fun equals(other: Any?): Boolean = other is CartItemsQuery

  override fun hashCode(): Int = CartItemsQuery::class.hashCode()

  companion object {
    private const val OPERATION_DOCUMENT: String = "query CartItems { cart { __typename amount sku { id availableAmount characteristicValues { characteristic { title values { title } } title } fullPrice photos { original { low } key } product { favorite id shop { official title } shortDescription title rating badges { textColor text backgroundColor } } sellPrice } } }"

    private const val OPERATION_NAME: String = "CartItems"
  }

  /** The answer's cart field. */
  data class Data(val cartItems: List<CartItem>) : y_2.a_2

  /** A cart entry: its __typename with its line (amount and SKU). */
  data class CartItem(
    val typename: String,
    val item: CartNewQLModel,
  )
}
