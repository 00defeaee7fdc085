/*
 * Events the description view model handles: replacement data with its placeholder flag, or
 * EmptyEvent, which carries no data.
 */
package app.productdescription

import productdescription.ProductDescriptionData

sealed interface ProductDescriptionEvent {

    data class UpdateData(val data: ProductDescriptionData?, val isPlaceholder: Boolean) : ProductDescriptionEvent
    object EmptyEvent : ProductDescriptionEvent

}
