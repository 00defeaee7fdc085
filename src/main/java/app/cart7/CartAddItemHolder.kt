package app.cart7

internal class CartAddItemHolder(
    private val addItemToCart: AddItemToCart,
) : CartItemHolder
