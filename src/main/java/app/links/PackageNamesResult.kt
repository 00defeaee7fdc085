/*
 * Holds the package name set that AssetLinksFetcher parses; its elements are untyped and may be
 * null.
 */
package app.links

internal class PackageNamesResult(val packageNames: Set<Any?>)
