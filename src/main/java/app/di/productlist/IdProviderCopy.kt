/*
 * Matches IdProvider: it packs the args' scopeId through formatArgs, and ProductListFactory hands
 * it over when it looks up SkuChangeListener.
 */
package app.di.productlist

import gv.DefinitionParameters
import app.util2.formatArgs
import qr0.ProductReviewsPhotosViewerScreen

internal class IdProviderCopy(private val args: ProductReviewsPhotosViewerScreen.Args) : Function0<DefinitionParameters> {

    override fun invoke(): DefinitionParameters {
        val scopeId = args.scopeId
        return formatArgs(scopeId)
    }
}
