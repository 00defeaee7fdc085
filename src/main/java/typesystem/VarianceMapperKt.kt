package typesystem

import types.ProjectionVariance

/**
 * Maps each ProjectionVariance constant to its matching Variance; the when is exhaustive, so it
 * has no else branch.
 */
fun ProjectionVariance.asTypeVariance(): Variance = when (this) {
    ProjectionVariance.INVARIANT -> Variance.INV
    ProjectionVariance.IN_VARIANCE -> Variance.IN
    ProjectionVariance.OUT_VARIANCE -> Variance.OUT
}
