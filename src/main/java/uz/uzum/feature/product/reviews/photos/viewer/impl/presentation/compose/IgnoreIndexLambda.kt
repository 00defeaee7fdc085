/*
 * Shared no-op index callback; invoking it with any index does nothing.
 */
package uz.uzum.feature.product.reviews.photos.viewer.impl.presentation.compose

internal object IgnoreIndexLambda : (Int) -> Unit {
    override fun invoke(index: Int) = Unit
}
