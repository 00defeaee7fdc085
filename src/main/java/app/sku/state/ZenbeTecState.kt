package app.sku.state

import app.product.Product
import ru.mivevik.domain.product.ProductSku

/**
 * What the SKU sheet (ZenbeTec) shows: the product's header and its SKUs, the first of which is
 * chosen when the sheet opens.
 */
class ZenbeTecState(
    val product: Product,
    val skus: List<ProductSku>,
)
