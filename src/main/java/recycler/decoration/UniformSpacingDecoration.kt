/*
 * A SpacingItemDecoration with the same spacing on left and right.
 */
package recycler.decoration

class UniformSpacingDecoration(spacing: Int) : SpacingItemDecoration(spacing, spacing)
