/*
 * Builds the AddCartItems GraphQL mutation. It supplies the operation's id, document and name,
 * writes its one variable from cartItemInputs through AmountInputAdapter, and reads the answer
 * into AddCartItemsData through AddCartItemsAdapter.
 */
package app.cart.graphql

import adapter.AmountInputAdapter
import app.graphql.adapter2.AddCartItemsAdapter
import app.search.input.CartItemInput
import q9.MutationOperation
import q9.m_2
import q9.x_2
import q9.y_2
import u9.f_2

/**
 * Sets the amounts of cart items. Only cartItemInputs varies between instances, so it alone decides
 * equality and hashing.
 */
class AddCartItemsMutation(
  val cartItemInputs: List<CartItemInput>
) : MutationOperation<AddCartItemsMutation.AddCartItemsData> {
  override fun id(): String = "8672499c86c7a6fdd3915f09c9a0ac7a4a92bf8bcaada13a7e0c05a98e0687b0"

  override fun b(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun a(): x_2<AddCartItemsData> = x_2(AddCartItemsAdapter, false)

  // Writes $cartItemInputs as a list of objects
  override fun c(writer: f_2, customScalarAdapters: m_2) {
    // The variable name is written first. The whole list goes between q() and p(), and each input
    // gets its own m()/l() pair, so an empty list writes only the outer pair.
    writer.i1("cartItemInputs")
    writer.q()
    cartItemInputs.forEach {
      writer.m()
      AmountInputAdapter.toJson(writer, customScalarAdapters.adapters, it)
      writer.l()
    }
    writer.p()
  }

  override fun equals(other: Any?): Boolean = other is AddCartItemsMutation && cartItemInputs == other.cartItemInputs

  override fun hashCode(): Int = cartItemInputs.hashCode()

  override fun toString(): String = "AddCartItemsMutation(cartItemInputs=$cartItemInputs)"

  companion object {
    /**
     * The mutation takes a non-null list of non-null CartItemInput and asks back each item's
     * amount and sku id. AddCartItem and SkuId mirror that shape.
     */
    private const val OPERATION_DOCUMENT: String = "mutation AddCartItems(\$cartItemInputs: [CartItemInput!]!) { addCartItems(cartItemInputs: \$cartItemInputs) { amount sku { id } } }"

    private const val OPERATION_NAME: String = "AddCartItems"
  }

  data class AddCartItemsData(val addCartItems: List<AddCartItem>) : y_2.a_2

  data class AddCartItem(val amount: Int, val sku: SkuId)

  data class SkuId(val id: Int)
}
