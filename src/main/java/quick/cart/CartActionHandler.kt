/*
 * Contract for applying an action to a ProductSku, given a Context and a project domain id.
 */
package quick.cart

import android.content.Context
import ru.mivevik.domain.product.ProductSku

interface CartActionHandler {
    fun applyAction(
        context: Context,
        skuInfo: ProductSku,
        projectDomainId: Int,
    )
}
