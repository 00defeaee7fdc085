/*
 * Sets an item's cart amount along one of three paths, chosen by the amount and the boolean
 * callback. An amount of zero is delegated to the remover. Otherwise, if the callback returns
 * true, the remote gateway adds the item and the item it returns is saved locally. If the callback
 * returns false, the item is saved locally, after a GraphQL add mutation that runs only when the
 * boolean condition holds. Every path ends by calling the analytics event with the source, the
 * item's SKU and the sendAnalyticsEvent flag.
 */
package app.cart7

import app.cart.graphql.AddCartItemsMutation
import app.cart.model2.CartItem
import app.cart5.LocalCartGateway
import app.cart5.RemoteCartGateway
import app.callbacks.BooleanCallback
import app.coroutines.BooleanCondition
import app.graphql.MutationExecutor
import app.mapping.toSkuDto
import com.apollographql.apollo3.ApolloClient
import app.search.input.CartItemInput
import com.telsatro.keanalytics.interactors.cart.SendAddToCartEvent

class SetItemCartAmountImpl(
    private val transactor: BooleanCallback,
    private val cartRepository: LocalCartGateway,
    private val cartSync: RemoteCartGateway,
    private val itemRemover: RemoveItemFromCart,
    private val analyticsEvent: SendAddToCartEvent,
    private val featureFlags: BooleanCondition,
    private val eventBus: ApolloClient,
) : ItemAmountUpdater {

    override suspend fun setAmount(item: CartItem, amount: Int, source: String, sendAnalyticsEvent: Boolean) {
        // The requested amount goes into a copy, so every later step sees it while the caller's
        // item is left as passed.
        val itemWithAmount = item.copy(amount = amount)

        if (amount == 0) {
            itemRemover.removeItem(itemWithAmount)
            // Analytics receives the zero-amount copy, not the remote state.
            analyticsEvent(source, itemWithAmount.toSkuDto(), sendAnalyticsEvent)
        } else {
            if(transactor.invoke()) {
                val updatedItem = cartSync.addItemToCart(itemWithAmount.skuId, amount)

                // The returned item's amount is replaced with the requested one before saving, so
                // the local amount always matches the request.
                cartRepository.updateItem(updatedItem.copy(amount = amount))
                analyticsEvent(source, updatedItem.toSkuDto(), sendAnalyticsEvent)
            } else {
                if(featureFlags.check()) {
                    MutationExecutor(
                        eventBus = eventBus,
                        mutation = AddCartItemsMutation(cartItemInputs = listOf(CartItemInput(skuId = item.skuId, amount = amount)))
                    ).execute().consume()
                }

                // The local write comes after the optional mutation, so a failing mutation leaves
                // the stored item unchanged.
                cartRepository.updateItem(itemWithAmount)
                analyticsEvent(source, itemWithAmount.toSkuDto(), sendAnalyticsEvent)
            }
        }
    }

}
