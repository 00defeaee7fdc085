/*
 * A concrete placeholder type whose instances never equal each other and never equal
 * ShimmerPlaceholderItem instances.
 */
package app.shimmer

class ShimmerPlaceholder : ShimmerPlaceholderBase()
