package quick.cart

import android.content.Context
import com.telsatro.keanalytics.KEAnalytics
import com.telsatro.keanalytics.data_classes.EventTypes
import com.telsatro.keanalytics.data_classes.SkuViewProperties
import ru.mivevik.domain.product.ProductSku

/**
 * The CartActionHandler the app module registers: a SKU picked in the quick-add sheet is reported
 * as a SKU_VIEW with its product, SKU and prices.
 */
class SkuViewEventHandler : CartActionHandler {
    override fun applyAction(context: Context, skuInfo: ProductSku, projectDomainId: Int) {
        val properties = SkuViewProperties(
            productId = projectDomainId,
            skuId = skuInfo.id,
            skuGroupId = null,
            categoryId = null,
            sellPrice = skuInfo.purchasePrice.toInt(),
            fullPrice = skuInfo.fullPrice?.toInt(),
        )
        KEAnalytics.reportEvent(KEAnalytics.createEvent(EventTypes.SKU_VIEW, properties))
    }
}
