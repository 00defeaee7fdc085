package app.productactions

/** The related section's data, which [ProductActions.Bind] takes. */
typealias ProductState = product.related.ProductRelatedData
