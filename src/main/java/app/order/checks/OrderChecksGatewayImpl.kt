/*
 * Loads an order's receipts through OrderReceiptApi and maps each one to an OrderCheck with a
 * localized creation date. Each date arrives as indexed integer components that are copied into a
 * Calendar and formatted; any failure there leaves that receipt's date empty instead of failing
 * the whole load.
 */
package app.order.checks

import app.ordercheck.OrderCheck
import app.payload.loader.PayloadLoader
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import order.api.OrderReceiptApi

/**
 * Реализация шлюза загрузки чеков.
 */

class OrderChecksGatewayImpl(
    private val ordersGateway: OrderReceiptApi
) : PayloadLoader {

    override suspend fun loadChecks(orderId: Int): List<OrderCheck> {
        return ordersGateway.getOrderReceipt(orderId).map { data ->
            var creationDate = ""
            try {
                val cal = Calendar.getInstance()
                // With fewer than six components, indexing throws, and the catch below turns that
                // into an empty date.
                cal[Calendar.YEAR] = data.creationDate[0]
                // creationDate counts months from 1, Calendar.MONTH from 0
                cal[Calendar.MONTH] = data.creationDate[1] - 1
                cal[Calendar.DAY_OF_MONTH] = data.creationDate[2]
                cal[Calendar.HOUR_OF_DAY] = data.creationDate[3]
                cal[Calendar.MINUTE] = data.creationDate[4]
                cal[Calendar.SECOND] = data.creationDate[5]

                // The pattern gives an unpadded day, the full month name in the device locale, a
                // four-digit year and 24-hour time.
                val df: DateFormat = SimpleDateFormat(
                    "d - MMMM yyyy, HH:mm",
                    Locale.getDefault()
                )
                creationDate = df.format(cal.time)
            } catch (ex: Exception) {
                // при ошибке дата остаётся пустой
            }
            OrderCheck(
                data.title,
                creationDate,
                data.url
            )
        }
    }
}
