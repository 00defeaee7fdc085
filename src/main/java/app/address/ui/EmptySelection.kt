/*
 * Defines a parcelable DeliveryInfo value that carries no data.
 */
package app.address.ui

import kotlinx.parcelize.Parcelize

/**
 * Because it is an object, there is only one instance, so callers can match it with `is` or
 * equality.
 */
@Parcelize
object EmptySelection : DeliveryInfo()
