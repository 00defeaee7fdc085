/*
 * Wraps an AddItemToCart as a CartItemHolder and adds no members of its own.
 */
package app.cart7

class CartAddItemHolder(
    private val addItemToCart: AddItemToCart,
) : CartItemHolder
