/*
 * Sends the cart items, payment provider, delivery and promo code to the gateway in a coroutine on
 * the main dispatcher. It keeps the latest outcome in public fields that CheckPromoContinuation
 * writes. Each submission records its time in appliedAt, which lets stale responses be recognised
 * and dropped.
 */
package app.checkout

import android.os.SystemClock
import app.model2.CartData
import app.model2.toOrderItem
import com.caltetix.android.data_classes.PromoOrder
import com.caltetix.android.ui.custom_view.checkout_custom_views.CustomPromocodeInput
import coroutines.DispatcherProvider
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import promo.PromoCodeGateway
import ru.mivevik.data.models.order.DeliveryDto

class PromoChecker(
    private val deliveryProvider: () -> DeliveryDto?,
    val gateway: PromoCodeGateway,
    val input: CustomPromocodeInput,
    private val dispatcherProvider: DispatcherProvider,
) {

    var discount = 0.0

    var hasError = false
    /**
     * The "no_promo" key is seeded with 0 in init so the first staleness comparison finds an
     * entry.
     */
    var currentPromo = "no_promo"

    private val scope = CoroutineScope(dispatcherProvider.main)
    val appliedAt = ConcurrentHashMap<String, Long>()

    init {
        appliedAt["no_promo"] = 0L
    }

    fun checkPromo(
        paymentProvider: String,
        promo: String,
        list: ArrayList<*>,
        complex: Boolean,
        onApplied: (Double) -> Unit,
        onFailed: () -> Unit,
    ) {
        // elapsedRealtime is monotonic, so ordering survives wall-clock changes. Resubmitting the
        // same code overwrites its time.
        val now = SystemClock.elapsedRealtime()
        appliedAt[promo] = now

        // Every list element must be CartData, or the cast throws before any request is made.
        val order = PromoOrder(
            list.map { (it as CartData).toOrderItem() },
            complex,
            paymentProvider,
            promo,
            deliveryProvider(),
        )

        scope.launch {
            CheckPromoContinuation(this@PromoChecker, order, promo, onApplied, onFailed).run()
        }
    }

    /**
     * The error is shown only when the last check failed and the input text is non-empty.
     */
    fun shouldShowError(): Boolean {
        return hasError && !input.getEditText().text.isNullOrEmpty()
    }
}
