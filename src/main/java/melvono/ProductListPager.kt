/*
 * Computes offset and size for paged product requests. The page size comes from the remote config
 * key product_list_items_per_page, and the offset grows by each loaded count.
 */
package melvono

import experiments.ExperimentFlagBase
import app.parcel.IntPair
import app.search.productlist.ProductCountListener
import kotlin.reflect.KClass

/**
 * Пейджер для постраничной загрузки продуктов
 */
internal class ProductListPager(
    experimentFlags: ExperimentFlagBase,
) : ProductCountListener {

    /**
     * type is fixed to Long, so only getLong runs; a null or non-positive value falls back to 15.
     */
    val itemsPerPage: Int = run {
        val type: KClass<*> = Long::class
        val remoteConfig = experimentFlags.remoteConfig
        val value = (when (type) {
            String::class -> remoteConfig.getString("product_list_items_per_page")
            Boolean::class -> remoteConfig.getBoolean("product_list_items_per_page")
            Long::class -> remoteConfig.getLong("product_list_items_per_page")
            Double::class -> remoteConfig.getDouble("product_list_items_per_page")
            else -> throw Exception("wrong argument type supplied")
        }) as Long?

        value?.takeIf { it > 0L }?.toInt() ?: 15
    }

    private var offset = 0

    /**
     * With 15 per page, offset 0 gives (0, 45); after onCountLoaded(45), it gives (45, 15).
     */
    override fun getRequestParams() = offset.let { IntPair(it, if (it == 0) itemsPerPage * 3 else itemsPerPage) }

    override fun onCountLoaded(count: Int) = run { offset += count }
}
