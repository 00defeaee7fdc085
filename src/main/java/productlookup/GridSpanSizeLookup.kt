package productlookup

import androidx.recyclerview.widget.GridLayoutManager
import app.shimmer.ShimmerPlaceholderBase
import productlist.adapter.DelegatingAdapter
import ru.mivevik.api.model.Product

/**
 * Product cards and their shimmer placeholders take one column of the product grid; anything else
 * (promo blocks) takes the whole row.
 */
internal class GridSpanSizeLookup(private val adapter: DelegatingAdapter) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int =
        when (adapter.productListDiffer.currentList.getOrNull(position)) {
            is Product, is ShimmerPlaceholderBase -> 1
            else -> FULL_SPAN
        }

    private companion object {
        const val FULL_SPAN = 2
    }
}
