package app.cart.data

import app.shop.ui.ShopApi

/** The shop page's Retrofit service under the name the cart module resolves it by. */
typealias CartApi = ShopApi

/** The shop page's service as the cart module builds it for ShopViewModel: hands each call on to [api]. */
class CartService(private val api: CartApi) : ShopApi by api
