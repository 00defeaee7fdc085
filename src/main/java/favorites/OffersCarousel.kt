package favorites

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cards.ProductCardAdapter2
import app.model2.LookedData

/** A horizontal row of product cards: the products the favourites screen recommends. */
class OffersCarousel(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    private val productsAdapter = ProductCardAdapter2()

    /** Called with a tapped card's product and its position. */
    var onProductClick: ((LookedData, Int) -> Unit)?
        get() = productsAdapter.onProductClick
        set(value) { productsAdapter.onProductClick = value }

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = productsAdapter
    }

    /** Shows [products] in place of the row's cards. */
    @SuppressLint("NotifyDataSetChanged")
    fun submitList(products: List<LookedData>) {
        productsAdapter.products = products
        productsAdapter.notifyDataSetChanged()
    }
}
