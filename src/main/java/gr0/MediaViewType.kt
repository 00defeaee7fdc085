/*
 * Lets code in this package use reviews.photos.model.MediaViewType by its short name.
 */
package gr0

typealias MediaViewType = reviews.photos.model.MediaViewType
