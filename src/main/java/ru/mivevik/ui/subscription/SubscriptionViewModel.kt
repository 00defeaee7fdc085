/*
 * Runs a product subscription in viewModelScope and publishes the outcome through state for the
 * activity to render. Each SKU gets its own addSubscription call with the same email, in list
 * order. The first error stops the loop, so earlier SKUs stay subscribed while the state becomes
 * Failed. The subscribe analytics event and Success follow only when every call succeeds, and an
 * empty list counts as success.
 */
package ru.mivevik.ui.subscription

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import product.ProductGateway
import cz.SubscriptionRequest
import el0.AnalyticsTracker
import el0.SubscribeEvent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import events.sendWithSetup

class SubscriptionViewModel(
  val preferences: SharedPreferences,
  val analytics: AnalyticsTracker,
  val subscriptionRepository: ProductGateway
): ViewModel() {
    val state = MutableLiveData<SubscriptionState>()

    /**
     * Repeated taps launch independent coroutines, and each one posts its own result.
     */
    fun subscribeOnProduct(skuList: ArrayList<Int>, email: String, productId: Int) {
        viewModelScope.launch {
            // Cancellation is rethrown, any other error becomes a failed result
            val result = try {
                skuList.forEach { skuId ->
                    subscriptionRepository.addSubscription(
                        request = SubscriptionRequest(skuId = skuId, reactionMail = email)
                    )
                }
                Result.success(Unit)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Result.failure(e)
            }
            result.onSuccess {
                analytics.client.sendWithSetup(SubscribeEvent(productId))
                state.value = SubscriptionState.Success
            }.onFailure {
                state.value = SubscriptionState.Failed
            }
        }
    }

    companion object {
        const val EXTRA_EMAIL = "email"
    }
}
