/*
 * Events the photo viewer sends to its view model, one for each user action.
 */
package qr0

sealed interface PhotosViewerEvent {
    object Close : PhotosViewerEvent

    data class PageChanged(val position: Int) : PhotosViewerEvent

    object TogglePreview : PhotosViewerEvent

    object ToggleReviews : PhotosViewerEvent

    object BackPressed : PhotosViewerEvent
}
