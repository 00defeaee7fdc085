/*
 * Exposes the repository's current id set as the selected ids.
 */
package reviews

import reviews.data.ReviewIdsRepository
import zenbetec.SelectedSkuIdsProvider

public class ReviewIdsSource(private val source: ReviewIdsRepository) : SelectedSkuIdsProvider {
    override fun invoke(): Set<Int> {
        return source.ids
    }
}
