/*
 * Top of the adapter tree for the product reviews result. It reads the product summary through
 * ProductAdapter and the feedback list through FeedbackAdapter, which in turn reaches
 * PhotoAdapter, LinkAdapter, ReplyAdapter and ShopAdapter. Like the nested adapters, its fromJson
 * and toJson handle only the fields, so a caller must already be inside the object or wrap this
 * adapter with obj().
 */
package graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import graphql.adapter.ProductReviewsQlModel.Feedback
import graphql.adapter.ProductReviewsQlModel.Product

object ProductReviewsAdapter : Adapter<ProductReviewsQlModel> {
    val FIELDS = listOf("product", "feedbacks")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductReviewsQlModel {
        var __product: Product? = null
        var __feedbacks: List<Feedback>? = null
        while (true) {
            when (reader.selectName(FIELDS)) {
                0 -> __product = ProductAdapter.obj().fromJson(reader, customScalarAdapters)
                // A null feedbacks value stays null, while an array is parsed element by element,
                // and a failure in any element aborts the whole read.
                1 -> __feedbacks = FeedbackAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // product is required while feedbacks is not, so a response holding only product yields
        // feedbacks = null.
        return ProductReviewsQlModel(
            product = __product!!,
            feedbacks = __feedbacks
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductReviewsQlModel) {
        writer.name("product")
        ProductAdapter.obj().toJson(writer, customScalarAdapters, value.product)
        writer.name("feedbacks")
        FeedbackAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.feedbacks)
    }
}
