/*
 * Lists every input the product header view model reacts to: user actions from the UI as objects
 * or small data classes, plus UpdateData from the host screen with new product data. Because the
 * interface is sealed, the model's when can cover all cases without an else branch.
 */
package product.header


sealed interface ProductHeaderEvent {

    object CloseDialogEvent : ProductHeaderEvent

    object OpenDialogEvent : ProductHeaderEvent

    object BackEvent : ProductHeaderEvent

    data class PhotoViewed(val url: String): ProductHeaderEvent

    object ShowReviewsEvent: ProductHeaderEvent

    object ShowPhotosEvent: ProductHeaderEvent

    data class ShowPhoto(val position: Int): ProductHeaderEvent

    object ShowVideoEvent: ProductHeaderEvent

    object RefreshEvent : ProductHeaderEvent

    /**
     * data may be null, which clears the current product; isPlaceholder is stored and shown as the
     * loading flag.
     */
    data class UpdateData(
        val data: ProductHeaderData?,
        val isPlaceholder: Boolean,
    ): ProductHeaderEvent
}
