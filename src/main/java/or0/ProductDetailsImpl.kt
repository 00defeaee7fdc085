package or0

import app.navigation3.AppRouter
import mr0.ProductDetails

/**
 * ProductDetails over the router of the screen's scope.
 */
class ProductDetailsImpl(
    private val router: AppRouter,
    private val scopeId: String,
) : ProductDetails
