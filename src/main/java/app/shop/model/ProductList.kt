/*
 * Pairs a list of LookedData items with an optional, nullable label.
 */
package app.shop.model

import app.model2.LookedData

class ProductList(
    val products: List<LookedData>,
    val label: String?
)
