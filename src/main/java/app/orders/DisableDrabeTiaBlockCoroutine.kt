/*
 * Runs resourceProvider.execute() and logs, rather than rethrows, any exception it raises.
 */
package app.orders

import logging.Logger
import media.listener.LogUtils

suspend fun disableDrabeTiaBlock(viewModel: OrdersViewModel) {
    try {
        viewModel.resourceProvider.execute()
    } catch (e: Exception) {
        LogUtils.log("Failed to disable reviews modal block", e, Logger)
    }
}
