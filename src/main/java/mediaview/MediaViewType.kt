/*
 * Makes reviews.photos.model's MediaViewType usable in this package under the same name.
 */
package mediaview

typealias MediaViewType = reviews.photos.model.MediaViewType
