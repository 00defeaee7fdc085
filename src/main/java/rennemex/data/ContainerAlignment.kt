/*
 * Gives the recommendations' layout type WatchedOrientation a name in this package.
 */
package rennemex.data

typealias ContainerAlignment = product.alignment.WatchedOrientation
