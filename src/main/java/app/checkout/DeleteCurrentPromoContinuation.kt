/*
 * Clears the promo input's error and resets the checker's discount to zero.
 */
package app.checkout

class DeleteCurrentPromoContinuation(
    private val checker: PromoChecker,
) {

    fun run() {
        checker.input.setError(null)
        checker.discount = 0.0
    }
}
