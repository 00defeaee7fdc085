/*
 * Fetches one page of a product's reviews with an Apollo GraphQL query and maps the response into
 * domain review objects. The caller's sort choice and photo flag become query arguments. Each
 * feedback entry in the response, with its photos and shop replies, becomes a domain type. Missing
 * lists become empty and missing text becomes an empty string.
 */
package app.reviews.impl

import app.productreviews.GetProductReviewsDetailsQuery
import app.search.input.FeedbackFilterType
import app.search.input.FeedbackSortType
import formatting.ReviewDates
import p9.a_2
import com.apollographql.apollo3.ApolloClient
import product.review.ProductReview
import product.review.ProductReviewPhoto
import product.review.ProductReviewReply
import product.review.ProductReviewsDetails
import product.review.ReviewSort
import repositories.ReviewsDetailsRepository
import java.util.Date

internal class ProductReviewsDetailsGateway(
    private val apolloClient: ApolloClient,
) : ReviewsDetailsRepository {

    override suspend fun load(
        productId: Int,
        page: Int,
        pageSize: Int,
        sortType: ReviewSort,
        withPhotos: Boolean,
    ): ProductReviewsDetails {
        // a_2 receives the client and the built query, and productPage is read from the result of
        // the chained b() and a() calls.
        val details = a_2(
            apolloClient,
            GetProductReviewsDetailsQuery(
                productId = productId,
                page = page,
                pageSize = pageSize,
                sortType = when (sortType) {
                    ReviewSort.RELEVANCE -> FeedbackSortType.RELEVANCE
                    // DATE maps to the descending date sort.
                    ReviewSort.DATE -> FeedbackSortType.DATE_DESC
                    ReviewSort.RATING_ASC -> FeedbackSortType.RATING_ASC
                    ReviewSort.RATING_DESC -> FeedbackSortType.RATING_DESC
                },
                filters = if (withPhotos) listOf(FeedbackFilterType.PHOTOS) else emptyList(),
            ),
        ).b().a().productPage

        // amount is the product's total feedback count, not the size of this page. A review's date
        // uses datePublished and falls back to dateCreated. The review counts as edited whenever
        // the two timestamps differ.
        return ProductReviewsDetails(
            amount = details.product.feedbackQuantity,
            reviews = details.feedbacks?.map { feedback ->
                ProductReview(
                    id = feedback.id,
                    isHidden = false,
                    isEdited = feedback.datePublished != feedback.dateCreated,
                    isAnonymous = feedback.anonymous,
                    customer = feedback.customerName,
                    date = ReviewDates.dateFormat.format(Date(feedback.datePublished ?: feedback.dateCreated)),
                    rating = feedback.rating,
                    skuId = feedback.sku.id,
                    sku = feedback.sku.characteristicValues.joinToString(" • ") {
                        // Characteristic titles pass through capitalizeFirstLetter and are joined
                        // with " • " separators into one SKU label.
                        it.title.capitalizeFirstLetter()
                    },
                    content = feedback.content ?: "",
                    photos = feedback.photos?.map {
                        // Each photo carries its parent review's id along with the low and high
                        // links.
                        ProductReviewPhoto(
                            reviewId = feedback.id,
                            low = it.link.low,
                            high = it.link.high,
                        )
                    }.orEmpty(),
                    replies = feedback.reply?.map {
                        // Every reply is marked as coming from a shop. A missing creation time is
                        // formatted as timestamp 0, and a missing shop gives an empty name and a
                        // null avatar and URL.
                        ProductReviewReply(
                            avatar = it.shop?.avatar?.high,
                            name = it.shop?.title ?: "",
                            date = ReviewDates.dateFormat.format(Date(it.dateCreated ?: 0)),
                            content = it.content ?: "",
                            isShop = true,
                            shopUrl = it.shop?.url,
                        )
                    }.orEmpty(),
                )
            }.orEmpty(),
        )
    }
}
