// Thin name: Compose ui's polyFitLeastSquares of degree 2 (the quadratic fit velocity.VelocityEstimator's Lsq2
// strategy makes, three coefficients) under the name it calls; it throws IllegalArgumentException as Compose's does.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package util

fun fitLeastSquares(x: FloatArray, y: FloatArray, sampleCount: Int, coefficients: FloatArray): FloatArray =
    androidx.compose.ui.input.pointer.util.polyFitLeastSquares(x, y, sampleCount, 2, coefficients)
