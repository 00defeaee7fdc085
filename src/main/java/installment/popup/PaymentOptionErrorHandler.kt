/*
 * Logs a failure from loading the payment option, then emits one Fail state on the given
 * collector, so the flow ends with an error view instead of throwing.
 */
package installment.popup

import logging.Logger
import app.ui.components2.ErrorViewState
import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException

internal class PaymentOptionErrorHandler {

    suspend fun handle(
        collector: FlowCollector<PaymentOptionState>,
        throwable: Throwable,
    ) {
        print("ERROR TEST " + throwable.message)

        Logger.logException(Exception("Failed to get payment option for promo installment popup", throwable))

        // An IOException or any subclass shows the no-internet view; every other throwable,
        // runtime errors included, shows the server error view.
        collector.emit(
            if (throwable is IOException) {
                PaymentOptionState.Fail(ErrorViewState.NoInternetState())
            } else {
                PaymentOptionState.Fail(ErrorViewState.ServerErrorState())
            }
        )
    }
}
