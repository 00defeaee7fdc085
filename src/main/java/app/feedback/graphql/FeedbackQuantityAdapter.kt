/*
 * Reads and writes the Product2 object, which carries only a feedbackQuantity count;
 * ProductFeedbacksAdapter wraps it with obj to handle the surrounding object.
 */
package app.feedback.graphql

import app.productreviews.GetProductReviewsDetailsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object FeedbackQuantityAdapter : Adapter<GetProductReviewsDetailsQuery.Product2> {

    val FIELD_NAMES =
            listOf("feedbackQuantity")

    override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
    ): GetProductReviewsDetailsQuery.Product2 {
        var feedbackQuantity: Int? = null

        // Loops over the object's field names; selectName gives 0 for feedbackQuantity, and any
        // other result ends the loop.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> feedbackQuantity = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A response without feedbackQuantity leaves the variable null, and the !! then throws
        // NullPointerException.
        return GetProductReviewsDetailsQuery.Product2(
                feedbackQuantity = feedbackQuantity!!
        )
    }

    override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetProductReviewsDetailsQuery.Product2
    ) {
        writer.name("feedbackQuantity")
        IntAdapter.toJson(writer, customScalarAdapters, value.feedbackQuantity)
    }
}
