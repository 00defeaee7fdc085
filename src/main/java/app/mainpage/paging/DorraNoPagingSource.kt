/*
 * Pages home-screen blocks for Jetpack Paging, using an item offset as the key. load fetches a
 * page through loadItems. Unless the callback returns true, loadItems marks the products inside
 * image, card, carousel and collection blocks with favorite flags taken from the first emitted set
 * of favorite ids. The previous and next keys are derived from the size of the latest page. A
 * placeholder block may be added on the first page, and any exception is logged and returned as
 * LoadResult.Error.
 */
package app.mainpage.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.callbacks.BooleanCallback
import app.home.blocks.CardBlock
import app.home.blocks.CarouselOffer
import app.home.blocks.CollectionBlock
import app.home.blocks.ImageOffer
import app.home.blocks.LoadState
import app.home.blocks.HomeBlock
import app.home.blocks.UzumPlayBlock
import logging.Logger
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import mainpage.gateway.DorraNoGateway
import product.source.CartRepository
import ru.mivevik.api.model.Product

class DorraNoPagingSource(
    private val offerRepository: DorraNoGateway,
    private val favoritesInteractor: CartRepository,
    private val favoritesEnabled: BooleanCallback,
    private val showPlaceholder: Boolean
) : PagingSource<Int, HomeBlock>() {

    /**
     * Shared across loads and overwritten by each one with that page's item count, counted before
     * any placeholder is inserted.
     */
    private var pageSize = 10

    /**
     * Takes the page nearest the anchor and returns its prevKey plus 2, or else its nextKey minus
     * 2. It returns null when there is no anchor.
     */
    override fun getRefreshKey(state: PagingState<Int, HomeBlock>): Int? {
        return state.anchorPosition?.let {
            state.closestPageToPosition(it)?.prevKey?.let { prev -> prev + 2 }
                ?: state.closestPageToPosition(it)?.nextKey?.let { next -> next - 2 }
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, HomeBlock> = coroutineScope {
        try {
            val offset = params.key ?: 0
            val items = ArrayList(loadItems(offset))

            pageSize = items.size
            // For example, offset 20 with 10 loaded items gives nextKey 30. An empty page gives
            // null, which ends forward paging.
            val nextPage = if (items.isNotEmpty()) pageSize + offset else null
            // The first load has a null key and so no previous page; offset 20 with 10 items gives
            // prevKey 10.
            val prevPage = params.key?.let { (it - pageSize) }

            // On the first page the placeholder block is inserted at the fourth position, or after
            // the last item when fewer than three are loaded.
            if (offset == 0 && showPlaceholder) {
                items.add(minOf(3, items.size), UzumPlayBlock(null, LoadState.NONE))
            }

            LoadResult.Page(
                data = items,
                prevKey = prevPage,
                nextKey = nextPage
            )
        } catch (e: Exception) {
            Logger.error(Exception(e))
            LoadResult.Error(e)
        }
    }

    private suspend fun loadItems(offset: Int): List<HomeBlock> {
        val items = offerRepository.loadPage(offset)
        // When the callback returns true, the items are returned without favorite marks
        if (favoritesEnabled.invoke()) return items

        // Takes only the current emission. A null value throws, which load catches and turns into
        // LoadResult.Error.
        val favoriteIds = favoritesInteractor.observeIds().first()
            ?: throw Exception("favoritesInteractor.getLocalFavoritesIds() is empty")
        val favoriteProductIds = favoriteIds.map { it.toLong() }

        // Each supported block type is rebuilt with marked products, and other block types pass
        // through unchanged.
        return items.map { item ->
            when (item) {
                is ImageOffer -> item.copyWithProducts(
                    products = markFavorites(item.products, favoriteProductIds)
                )

                is CardBlock -> CardBlock(
                    products = markFavorites(item.products, favoriteProductIds)
                )

                is CarouselOffer -> CarouselOffer(
                    item.id,
                    item.title,
                    item.description,
                    item.link,
                    item.category,
                    products = markFavorites(item.products, favoriteProductIds)
                )

                is CollectionBlock -> CollectionBlock(
                    item.imageOffer.map { block ->
                        block.copyWithProducts(
                            products = markFavorites(block.products, favoriteProductIds)
                        )
                    }
                )

                else -> item
            }
        }
    }

    private fun markFavorites(products: List<Product>, favoriteProductIds: List<Long>): List<Product> =
        products.map { Product.withFavorite(it, favoriteProductIds.contains(it.productId)) }

}
