package rennemex.data

/** The recommendations section's data, which [ui.render.ContentRenderer.bind] takes. */
typealias RecommendationsData = product.recommendations.ProductRecommendationsData
