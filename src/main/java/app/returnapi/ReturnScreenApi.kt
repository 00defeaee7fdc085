/*
 * Declares a cart item handler that can also expose a return screen, which may be null.
 */
package app.returnapi

import app.cart.CartItemHandler
import app.returnscreen.ReturnScreen

interface ReturnScreenApi : CartItemHandler {

    val screen: ReturnScreen?

}
