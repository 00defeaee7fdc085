package favorites

import app.model2.FavoriteData
import app.model2.LookedData

/** A favourites load as the screen shows it: not yet, failed, offline, or the list with the offers for an empty one. */
sealed class FavoriteProcessingCoreResult {
    object Init : FavoriteProcessingCoreResult()
    object Error : FavoriteProcessingCoreResult()
    object NoConnection : FavoriteProcessingCoreResult()
    class Success(val payload: Payload) : FavoriteProcessingCoreResult()

    /** The loaded favourites and the viewed products offered beside an empty list. */
    class Payload(val list: Favorites, val emptyOffers: List<LookedData>)

    class Favorites(val products: List<FavoriteData>)
}
