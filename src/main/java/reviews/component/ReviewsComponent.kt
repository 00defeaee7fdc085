package reviews.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import product.reviews.ReviewsPage

/**
 * The product page's reviews section: drawn by [Content], fed the reviews through [sendUpdate].
 */
interface ReviewsComponent {

    @Composable
    fun Content(modifier: Modifier)

    fun sendUpdate(data: ReviewsPage?)

    /** The page's scope and the product's id (the reviews widget's space id). */
    data class Args(val scopeId: String, val spaceId: Int)
}
