/*
 * Contract for getting a flow of cart item counts in which null becomes zero.
 */
package app.cart7

interface CartItemsCountProvider {
    operator fun invoke(): CartItemsCountFlow
}
