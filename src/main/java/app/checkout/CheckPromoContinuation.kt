/*
 * Runs one promo-code check through the checker's gateway, writes the outcome into the shared
 * PromoChecker fields and input view, and then calls onApplied or onFailed. Outcomes for a code
 * submitted before currentPromo are dropped by comparing appliedAt times.
 */
package app.checkout

import com.caltetix.android.data_classes.PromoCodeResponsePayload
import com.caltetix.android.data_classes.PromoOrder
import java.util.concurrent.CancellationException

class CheckPromoContinuation(
    private val checker: PromoChecker,
    private val order: PromoOrder,
    private val promoCode: String,
    private val onApplied: (Double) -> Unit,
    private val onFailed: () -> Unit,
) {

    suspend fun run() {
        val result = try {
            Result.success(checker.gateway.check(order))
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            Result.failure<PromoCodeResponsePayload>(exception)
        }

        result
            .onSuccess { data ->
                // Ignore a response for a promo entered before the current one
                if (checker.appliedAt[checker.currentPromo]!! > checker.appliedAt[promoCode]!!) return@onSuccess

                checker.currentPromo = promoCode
                checker.hasError = !data.ok
                // A rejected code sets the discount to 0.0, and onApplied still runs with 0.0
                // rather than onFailed.
                checker.discount = if (data.ok) data.priceDelta else 0.0

                if (data.ok) checker.input.setInfo(data.text) else checker.input.setError(data.text)
                onApplied(checker.discount)
            }
            .onFailure {
                // Ignore a failure for a promo entered before the current one
                if (checker.appliedAt[checker.currentPromo]!! > checker.appliedAt[promoCode]!!) return@onFailure
                // On a failed call, currentPromo and discount keep their earlier values.
                checker.hasError = true
                onFailed()
            }
    }
}
