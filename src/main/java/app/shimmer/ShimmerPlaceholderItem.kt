/*
 * A second placeholder subtype that follows the same rule: each instance is distinct by its random
 * id.
 */
package app.shimmer

class ShimmerPlaceholderItem : ShimmerPlaceholderBase()
