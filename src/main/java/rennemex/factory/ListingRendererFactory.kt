package rennemex.factory

import app.listing.presentation.ListingRenderer
import product.card2.ProductListType2

/**
 * Makes a new product-list renderer for a recommendations container of the given list type
 * (solrorex.FactoryProvider's lambda).
 */
typealias ListingRendererFactory = (ProductListType2) -> ListingRenderer
