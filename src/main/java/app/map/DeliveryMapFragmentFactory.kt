/*
 * Creates a DeliveryMapFragment whose arguments carry the scope id, the optional SKU list, the
 * preselected point id and the picking flag; the input FragmentFactory is not used.
 */
package app.map

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation4.Converter
import ru.mivevik.feature.delivery.map.domain.model.Sku

class DeliveryMapFragmentFactory(
    private val selectedDeliveryPointId: Long,
    private val scopeId: String,
    private val skuList: List<Sku>?,
    private val withDeliveryPointPicking: Boolean,
) : Converter<FragmentFactory, Fragment> {
    override fun convert(input: FragmentFactory) = DeliveryMapFragment().apply {
        // These keys match the ones DeliveryMapViewModel reads, so renaming one makes that side
        // fall back to its default.
        arguments = bundleOf(
            "scope_id_key" to scopeId,
            "sku_list" to skuList,
            "selected_delivery_point_id" to selectedDeliveryPointId,
            "with_delivery_point_picking" to withDeliveryPointPicking,
        )
    }
}
