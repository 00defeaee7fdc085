/*
 * Handles the product card's buttons with one listener class, choosing the branch by clickAction.
 * Checkout and the discount request run as view-model coroutines, so they do not wait for the
 * click to return.
 */
package app.productcard2

import android.content.Intent
import android.view.View
import androidx.lifecycle.viewModelScope
import app.mapping.toSkuFromCard
import com.telsatro.keanalytics.KEAnalytics
import com.telsatro.keanalytics.data_classes.EventTypes
import com.telsatro.keanalytics.data_classes.PageType
import com.telsatro.keanalytics.data_classes.PageTypeProperties
import com.caltetix.android.activities.ProductReviewActivity
import options.DiscountWantedRequest
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import coroutineutils.launchSafely

/**
 * clickAction picks the behaviour: 0 starts checkout, 1 opens reviews, and any other value
 * asks for a discount notice (the view model's discount-wanted request).
 */
internal class ProductCardClickListener(
    private val fragment: ProductCardFragment,
    private val clickAction: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (clickAction) {
            0 -> {
                // The characteristic colors are refreshed on every checkout click, even when the
                // click then shows the unavailable snackbar.
                fragment.updateCharacteristicColors()
                if (!fragment.isAddingToCart) {
                    // Without loaded product data the click returns early, with no checkout, no
                    // analytics event and no snackbar.
                    val cardData = fragment.viewModel.productData ?: return
                    val sku = fragment.viewModel.skuHandler.getSelectedSku()
                    // The chosen SKU is saved on the fragment before checkout starts, so the
                    // fragment can read the SKU the purchase used.
                    fragment.selectedSku = sku
                    val viewModel = fragment.viewModel
                    viewModel.launchSafely {
                        StartCheckoutCoroutine(
                            viewModel,
                            cardData.toSkuFromCard(sku!!.id, 1)
                        )()
                    }
                    // The BUY_NOW event is reported as soon as checkout is launched, whether or
                    // not checkout later succeeds.
                    KEAnalytics.reportEvents(
                        listOf(
                            KEAnalytics.createEvent(
                                EventTypes.BUY_NOW,
                                PageTypeProperties(PageType.PRODUCT.value)
                            )
                        )
                    )
                } else {
                    fragment.showUnavailableSnackbar()
                }
            }
            1 -> {
                val viewModel2 = fragment.viewModel
                val productId = viewModel2.productId
                val intent = Intent(fragment.requireActivity(), ProductReviewActivity::class.java)
                // The review screen gets the product id under the "id" extra.
                intent.putExtra("id", productId)
                fragment.startActivity(intent)
            }
            else -> {
                val viewModel = fragment.viewModel
                val productId = fragment.viewModel.productId
                // The preference is written before the request is sent, so it keeps 0 even if the
                // request later fails.
                viewModel.preferences.edit().putInt("discount_wanted", 0).apply()
                viewModel.viewModelScope.launch {
                    // Cancellation is rethrown; any other failure skips the result event
                    val result = try {
                        viewModel.productGateway.addDiscountWanted(
                            viewModel.sessionManager.getUserId(),
                            DiscountWantedRequest(productId)
                        )
                        Result.success(Unit)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        Result.failure(e)
                    }
                    // Only a successful request sends DiscountWantedAdd(true) to the event
                    // channel.
                    if (result.isSuccess) {
                        viewModel.eventChannel.send(ProductCardEvent.DiscountWantedAdd(true))
                    }
                }
            }
        }
    }
}
