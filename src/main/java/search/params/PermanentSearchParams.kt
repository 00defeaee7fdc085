package search.params

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The search criteria a product list keeps for its whole life (its filters and sort change apart
 * from them): the query text, the offer category, the shop, and whether the spellchecker may
 * correct the query.
 */
@Parcelize
class PermanentSearchParams(
    val query: String?,
    val offerCategoryId: Long?,
    val shopId: Long?,
    val useSpellchecker: Boolean,
) : Parcelable
