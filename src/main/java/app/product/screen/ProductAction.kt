/*
 * Closed set of two argument-free actions: a click and a dismiss.
 */
package app.product.screen

sealed interface ProductAction {
    object Click : ProductAction
    object Dismiss : ProductAction
}
