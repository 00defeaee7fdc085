/*
 * Declares a cart repository built on a local cart gateway and a cart synchronizer, with no body
 * of its own.
 */
package app.cart7

import app.cart5.LocalCartGateway

class CartRepositoryImpl(
    private val localCartGateway: LocalCartGateway,
    private val remoteCartGateway: CartSynchronizer,
) : CartRepository
