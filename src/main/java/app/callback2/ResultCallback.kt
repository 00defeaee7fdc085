package app.callback2

import app.delivery2.DeliveryPointListItem

/**
 * Declared as a fun interface so callers can pass a lambda.
 */
fun interface ResultCallback {
    fun onResult(list: DeliveryPointListItem, categoryTitle: ArrayList<*>)
}
