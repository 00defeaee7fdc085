/*
 * Function object that forwards each invoke to the wrapped callback.
 */
package uz.uzum.feature.product.reviews.photos.viewer.impl.presentation.compose

internal class SheetHiddenCallback(
    private val callback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
