package filters.ui

import android.os.Bundle
import androidx.fragment.app.FragmentFactory
import app.navigation4.e_2
import app.sort.PageParams
import util.Strings

/**
 * The filters screen's route target: a FiltersFragment whose arguments hold the scope id and the
 * page params, under the keys the fragment reads them by (its class name plus the property name).
 */
data class FiltersParams(
    val scopeId: String,
    val rootPageType: String,
    val categoryId: Long?,
    val minPrice: Long?,
    val maxPrice: Long?,
    val name: String?,
    val useDiscountPrices: Boolean,
    val shopId: Long?,
) : e_2<FragmentFactory> {
    override fun h(host: FragmentFactory): Any =
        FiltersFragment().also {
            it.arguments = Bundle().apply {
                putString(Strings.concat(FiltersFragment::class.java.name, "scopeId"), scopeId)
                putParcelable(
                    Strings.concat(FiltersFragment::class.java.name, "pageParams"),
                    PageParams(name, minPrice, maxPrice, categoryId, rootPageType, useDiscountPrices, shopId)
                )
            }
        }
}
