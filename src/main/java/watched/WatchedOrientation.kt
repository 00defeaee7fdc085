/*
 * Makes product.alignment.WatchedOrientation usable from the watched package under the same name.
 */
package watched

typealias WatchedOrientation = product.alignment.WatchedOrientation
