/*
 * A predicate that passes feedback only when its id, as a string, is not in the blacklisted set.
 */
package app.viewmodels

import ru.mivevik.domain.product.Feedback

class CouponsPaymentSuccessFilter(
    private val blackListBarcodes: Set<String>) {
    suspend operator fun invoke(feedback: Feedback): Boolean =
        feedback.id.toString() !in blackListBarcodes
}
