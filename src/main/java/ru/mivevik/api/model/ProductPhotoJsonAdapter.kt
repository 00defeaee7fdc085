/*
 * Moshi adapter that maps ProductPhoto to and from a JSON object with the keys photo, color and
 * hasVerticalPhoto. Every field is nullable, so fromJson raises no error for a null or absent
 * value: absent keys stay null and unknown keys are skipped.
 */
package ru.mivevik.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProductPhotoJsonAdapter(moshi: Moshi) : JsonAdapter<ProductPhoto>() {
    val options: JsonReader.Options = JsonReader.Options.of("photo", "color", "hasVerticalPhoto")
    val photoAdapter: JsonAdapter<PhotoSizes?> = moshi.adapter(PhotoSizes::class.java, emptySet(), "photo")
    val colorAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "color")
    /**
     * Boxed Boolean adapter, so a JSON null decodes to null instead of failing.
     */
    val hasVerticalPhotoAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasVerticalPhoto")

    override fun fromJson(reader: JsonReader): ProductPhoto {
        reader.beginObject()

        var photo: PhotoSizes? = null
        var color: String? = null
        var hasVerticalPhoto: Boolean? = null

        while (reader.hasNext()) {
            // Index in options, or -1 for a name not in the list; a repeated key overwrites the
            // earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> photo = photoAdapter.fromJson(reader)
                1 -> color = colorAdapter.fromJson(reader)
                2 -> hasVerticalPhoto = hasVerticalPhotoAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ProductPhoto(photo, color, hasVerticalPhoto)
    }

    override fun toJson(writer: JsonWriter, value: ProductPhoto?) {
        // A null ProductPhoto throws instead of being written as JSON null.
        val data = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("photo")
        photoAdapter.toJson(writer, data.photo)
        writer.name("color")
        colorAdapter.toJson(writer, data.color)
        writer.name("hasVerticalPhoto")
        hasVerticalPhotoAdapter.toJson(writer, data.hasVerticalPhoto)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 34 equals the length of GeneratedJsonAdapter(ProductPhoto): 20 + 1 + 12 + 1.
        val builderAction = StringBuilder(34)
        builderAction.append("GeneratedJsonAdapter").append('(').append("ProductPhoto").append(')')
        return builderAction.toString()
    }

}
