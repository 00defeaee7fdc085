/*
 * Setting IDLE lets a later RETRYING count as a change to the trigger.
 */
package installment.popup

internal class RetryIdleReset(
    private val retryController: RetryController
) {
    suspend operator fun invoke() {
        retryController.retryState.value = RetryController.RetryState.IDLE
    }
}
