package blocksprovider

/**
 * Whether the home page starts with its favourites button shown, before the dratanex config is
 * known: the forced setting the favourites screen's back button reads too
 * (GetFavoritesBackButtonVisibility's BooleanProvider).
 */
typealias InitialBlocksProvider = product.BooleanProvider
