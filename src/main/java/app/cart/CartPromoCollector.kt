package app.cart

import com.caltetix.android.databinding.CartPromoLayoutBinding
import util.collectFlow

/**
 * Updates the cart promo progress bar from the view model's progress flow.
 */
class CartPromoCollector(
    private val fragment: CartFragment,
    private val promoBinding: CartPromoLayoutBinding,
) {
    suspend fun collect() {
        // Each emitted cart price is passed straight to the promo bar as its progress value.
        fragment.viewModel.priceToPay.collectFlow(PromoProgressUpdater(promoBinding)::emit)
    }

    class PromoProgressUpdater(
        private val binding: CartPromoLayoutBinding,
    ) {
        suspend fun emit(progress: Double) {
            // toInt truncates toward zero, so 49.9 shows as 49.
            binding.promoProgress.progress = progress.toInt()
        }
    }
}
