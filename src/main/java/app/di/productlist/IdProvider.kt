/*
 * Each call reads the screen args' scopeId and wraps it with formatArgs into definition parameters
 * for a scope lookup.
 */
package app.di.productlist

import gv.DefinitionParameters
import app.util2.formatArgs
import qr0.ProductReviewsPhotosViewerScreen

internal class IdProvider(private val args: ProductReviewsPhotosViewerScreen.Args) : Function0<DefinitionParameters> {

    override fun invoke(): DefinitionParameters {
        val scopeId = args.scopeId
        return formatArgs(scopeId)
    }
}
