/*
 * Turns a Sku2 object into GraphQL response JSON and back. fromJson reads the id and
 * characteristicValues fields from a reader already positioned inside the object. toJson writes
 * the same two fields in that order. Each characteristic value is handled by CharacteristicAdapter
 * inside a list adapter.
 */
package app.feedback.graphql

import app.productreviews.GetProductReviewsDetailsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list

internal object CharacteristicAdapter2 : Adapter<GetProductReviewsDetailsQuery.Sku2> {

    /**
     * The position of each name is the index selectName returns, so the order here must match the
     * when branches in fromJson.
     */
    val FIELD_NAMES =
            listOf("id", "characteristicValues")

    override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
    ): GetProductReviewsDetailsQuery.Sku2 {
        var id: Int? = null
        var characteristicValues: List<GetProductReviewsDetailsQuery.CharacteristicValue>? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> characteristicValues = ObjectAdapter(CharacteristicAdapter, false).list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both fields are required: if either never appeared in the object, the !! throws
        // NullPointerException instead of building a Sku2.
        return GetProductReviewsDetailsQuery.Sku2(
                id = id!!,
                characteristicValues = characteristicValues!!
        )
    }

    override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetProductReviewsDetailsQuery.Sku2
    ) {
        writer.name("id")
        IntAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("characteristicValues")
        ObjectAdapter(CharacteristicAdapter, false).list().toJson(writer, customScalarAdapters, value.characteristicValues)
    }
}
