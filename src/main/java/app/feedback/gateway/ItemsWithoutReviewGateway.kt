/*
 * Declares a suspending loader for order items that still lack a review.
 */
package app.feedback.gateway

import java.io.Serializable

interface ItemsWithoutReviewGateway {
    suspend fun load(): Serializable
}
