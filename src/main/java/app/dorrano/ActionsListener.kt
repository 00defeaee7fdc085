package app.dorrano

import ru.mivevik.api.model.Product

/**
 * The main page's actions on its blocks: the inline banner's targets, the product cards' cart,
 * favourite and selection taps, links and the streams block's taps.
 */
interface ActionsListener {
    fun openProduct(params: String)
    fun openShop(params: String)
    fun openSlugLink(params: String)
    fun addToCart(productId: Long)
    fun selectProduct(selection: ProductSelection)
    fun setFavorite(isFavorite: Boolean, favoriteId: Long)
    fun openLink(link: String, source: String?)
    fun onBadgeClick()
    fun onStreamClick(position: Int, link: String)
    fun onStreamButtonClick(position: Int, link: String)

    /** A product tapped in a list, with its position there. */
    data class ProductSelection(val product: Product, val position: Int)
}
