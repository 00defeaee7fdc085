/*
 * Maps the ProductPage object: its product field goes through FeedbackQuantityAdapter, and its
 * feedbacks field goes through ReviewAdapter as a nullable list of objects. fromJson gathers the
 * two fields in whatever order the JSON gives them. toJson always writes product first, then
 * feedbacks.
 */
package app.feedback.graphql

import app.productreviews.GetProductReviewsDetailsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal object ProductFeedbacksAdapter : Adapter<GetProductReviewsDetailsQuery.ProductPage> {

    val FIELD_NAMES =
            listOf("product", "feedbacks")

    override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
    ): GetProductReviewsDetailsQuery.ProductPage {
        var product: GetProductReviewsDetailsQuery.Product2? = null
        var feedbacks: List<GetProductReviewsDetailsQuery.Feedback2>? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> product = FeedbackQuantityAdapter.obj(false).fromJson(reader, customScalarAdapters)
                // list() reads each array element with ReviewAdapter, and nullable() lets a JSON
                // null for feedbacks through as null rather than an empty list.
                1 -> feedbacks = ReviewAdapter.obj(false).list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // product is required and fails with NullPointerException when absent, while feedbacks may
        // stay null.
        return GetProductReviewsDetailsQuery.ProductPage(
                product = product!!,
                feedbacks = feedbacks
        )
    }

    override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetProductReviewsDetailsQuery.ProductPage
    ) {
        writer.name("product")
        FeedbackQuantityAdapter.obj(false).toJson(writer, customScalarAdapters, value.product)
        writer.name("feedbacks")
        ReviewAdapter.obj(false).list().nullable().toJson(writer, customScalarAdapters, value.feedbacks)
    }
}
