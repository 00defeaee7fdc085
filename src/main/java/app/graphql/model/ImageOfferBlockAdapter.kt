/*
 * Parses and writes a whole image offer block: three scalars plus a category, a product list and
 * an image, each nested object handled by its own adapter. Those nested adapters rewind their
 * reader, so each one is wrapped with obj(true), which buffers the object first. For products,
 * list() applies that buffered wrapper to every element. All six fields are required, and writing
 * emits them in the same order as fieldNames.
 */
package app.graphql.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

object ImageOfferBlockAdapter : Adapter<ImageOfferBlockQLModel> {
    /**
     * selectName returns the index into this list, which picks the branch in readImageOfferBlock.
     * Reordering the list means renumbering those branches.
     */
    val fieldNames = listOf("id", "title", "deeplink", "category", "products", "image")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ImageOfferBlockQLModel {
        return reader.readImageOfferBlock(customScalarAdapters)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ImageOfferBlockQLModel) {
        return writer.writeImageOfferBlock(customScalarAdapters, value)
    }

    private fun JsonReader.readImageOfferBlock(customScalarAdapters: CustomScalarAdapters): ImageOfferBlockQLModel {
        var id: Int? = null
        var title: String? = null
        var deeplink: String? = null
        var category: ImageOfferBlockQLModel.Category? = null
        var products: List<ImageOfferBlockQLModel.Product>? = null
        var image: ImageOfferBlockQLModel.Image? = null

        // The loop ends on the first selectName result outside 0 to 5.
        while (true) {
            when (selectName(fieldNames)) {
                0 -> id = IntAdapter.fromJson(this, customScalarAdapters)
                1 -> title = StringAdapter.fromJson(this, customScalarAdapters)
                2 -> deeplink = StringAdapter.fromJson(this, customScalarAdapters)
                3 -> category = CategoryAdapter3.obj(true).fromJson(this, customScalarAdapters)
                // list() reads a JSON array and runs the buffered ProductAdapter3 on each element.
                // For example, an array of two products gives a list of two Product values, and an
                // empty array gives an empty list.
                4 -> products = ProductAdapter3.obj(true).list().fromJson(this, customScalarAdapters)
                5 -> image = ImageAdapter2.obj(true).fromJson(this, customScalarAdapters)
                else -> break
            }
        }

        // Each !! throws when its key never appeared in the object, so a block missing any of the
        // six keys fails here as a whole.
        return ImageOfferBlockQLModel(id!!, title!!, deeplink!!, category!!, products!!, image!!)
    }

    /**
     * Writes the fields in the order id, title, deeplink, category, products, image, matching
     * fieldNames.
     */
    private fun JsonWriter.writeImageOfferBlock(customScalarAdapters: CustomScalarAdapters, value: ImageOfferBlockQLModel) {
        name("id")
        IntAdapter.toJson(this, customScalarAdapters, value.id)
        name("title")
        StringAdapter.toJson(this, customScalarAdapters, value.title)

        name("deeplink")
        StringAdapter.toJson(this, customScalarAdapters, value.deeplink)
        name("category")
        // obj(true) adds the braces around the category, so CategoryAdapter3 only writes its
        // fields.
        CategoryAdapter3.obj(true).toJson(this, customScalarAdapters, value.category)

        name("products")
        ProductAdapter3.obj(true).list().toJson(this, customScalarAdapters, value.products)
        name("image")
        ImageAdapter2.obj(true).toJson(this, customScalarAdapters, value.image)
    }
}
