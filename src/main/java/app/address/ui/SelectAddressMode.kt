/*
 * Parcelable description of how the picker was opened. Every mode carries the order, and the edit
 * modes add a starting point, given either as latitude and longitude or as a raw address.
 */
package app.address.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.mivevik.feature.order.data.model.Order

sealed class SelectAddressMode : Parcelable {

    abstract val order: Order

    @Parcelize
    data class SelectMode(override val order: Order) : SelectAddressMode()

    @Parcelize
    data class EditMode(
        val latitude: Double,
        val longitude: Double,
        override val order: Order,
    ) : SelectAddressMode()

    @Parcelize
    data class EditModeByAddress(
        val rawAddress: String,
        override val order: Order,
    ) : SelectAddressMode()
}
