/*
 * Submits a typed promo code at checkout. It first clears any current promo: the discount goes to
 * zero, the checker records no_promo as the current code with a fresh check time, and the delete
 * continuation is launched. If the entered code is not empty, it then asks the checker to validate
 * it against the payment state's type, items and pickup flag.
 */
package app.checkout3

import android.os.SystemClock
import app.checkout.DeleteCurrentPromoContinuation
import app.util.CoroutineUtils
import kotlinx.coroutines.launch

class PromoCodeSubmitAction(private val fragment: CheckoutFragment) : Function1<String, Unit> {
    public override fun invoke(promoCode: String) {
        val f = fragment
        f.applyPromoDiscount(0.0)
        val pc = f.promoChecker
        pc.lastCheckTimes.put("no_promo", SystemClock.elapsedRealtime())
        pc.currentPromoCode = "no_promo"
        pc.scope.launch(block = DeleteCurrentPromoContinuation(pc, null))
        // An empty code stops after the reset, which just removes the promo.
        if (promoCode.isNotEmpty()) {
            val pc2 = f.promoChecker
            val s = f.viewModel.state as PaymentState
            pc2.checkPromo(
                s.paymentType.value,
                promoCode,
                CoroutineUtils.toArrayList(s.intentItems!!),
                s.isPickUp,
                UpdateAmountAction(f, promoCode),
                FragmentActionCallback(f, promoCode)
            )
        }
    }
}
