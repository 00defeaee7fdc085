package reviews.photos.model

/**
 * Where the review photos strip is shown: the product's reviews details, a preview, or the full
 * photo viewer.
 */
enum class MediaViewType {
    DETAILS,
    PREVIEW,
    VIEWER,
}
