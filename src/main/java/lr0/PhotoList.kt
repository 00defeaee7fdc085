/*
 * Lets this package refer to reviews.photos.list.PhotoList by a short name.
 */
package lr0

typealias PhotoList = reviews.photos.list.PhotoList
