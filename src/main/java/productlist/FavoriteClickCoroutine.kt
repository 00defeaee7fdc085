package productlist

import ru.mivevik.api.model.Product

// A product that is already a favorite gets removed, otherwise it gets added
suspend fun ProductListViewModel.favoriteClickCoroutine(favorite: Boolean, product: Product) {
    if (favorite) removeFromFavorites(product)
    else addToFavorites(product)
}
