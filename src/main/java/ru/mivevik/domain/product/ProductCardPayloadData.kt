/*
 * Carries the product card fields that Moshi reads from JSON and lets them cross Android Parcel
 * boundaries. writeToParcel pushes values onto the Parcel in constructor order.
 * ParcelCreator.createFromParcel pops them back in that same order as positional constructor
 * arguments, so the two methods form one format. Many nullable fields get an int presence flag,
 * while the strings, the string lists and seller rely on Parcel calls that encode null themselves.
 * Adding, removing or reordering a field means changing both methods at the same spot, or every
 * later value is read from the wrong offset.
 */
package ru.mivevik.domain.product

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

import ru.mivevik.api.model.Badge
import ru.mivevik.api.model.ProductPhoto
import ru.mivevik.api.model.seller.Seller

@JsonClass(generateAdapter = true)
data class ProductCardPayloadData(
    @Json(name = "id")
    val id: Int?,

    @Json(name = "title")
    val title: String?,

    @Json(name = "category")
    val category: ProductCardCategory?,

    @Json(name = "rating")
    val rating: Double?,

    @Json(name = "reviewsAmount")
    val reviewsAmount: Int?,

    @Json(name = "ordersAmount")
    val ordersAmount: Int?,

    @Json(name = "totalAvailableAmount")
    val totalAvailableAmount: Int?,

    @Json(name = "description")
    val description: String?,

    @Json(name = "comments")
    val comments: List<ProductComment?>?,

    @Json(name = "attributes")
    val attributes: List<String>?,

    @Json(name = "tags")
    val tags: List<String>,

    @Json(name = "photos")
    val photos: List<ProductPhoto>,

    @Json(name = "characteristics")
    val characteristics: List<SeltaTo>?,

    @Json(name = "skuList")
    val skuList: List<ProductSku>?,

    @Json(name = "seller")
    val seller: Seller?,

    @Json(name = "showKitty")
    val showKitty: Boolean?,

    @Json(name = "colorPhotoPreview")
    val colorPhotoPreview: Boolean?,

    @Json(name = "adultCategory")
    val adultCategory: Boolean?,

    @Json(name = "favourite")
    val favourite: Boolean?,

    @Json(name = "topFeedback")
    val topFeedback: Feedback?,

    @Json(name = "isEco")
    val isEco: Boolean?,

    @Json(name = "hasVerticalPhoto")
    val hasVerticalPhoto: Boolean,

    @Json(name = "charityCommission")
    val charityCommission: Int?,

    @Json(name = "badges")
    val badges: List<Badge>?,

    @Json(name = "video")
    val video: String?
) : Parcelable {
    // Returns 0 because no field holds a file descriptor.
    override fun describeContents() = 0

    // Nullable values are preceded by a flag: 0 for null, 1 for a present value.
    override fun writeToParcel(out: Parcel, flags: Int) {
        // For example, id 42 becomes the ints 1, 42, and a null id becomes a lone 0, which
        // createFromParcel turns back into null.
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id)
        }
        // writeString encodes null on its own, so title, description and video take no flag.
        out.writeString(title)
        if (category == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The category writes its own fields here and is rebuilt by
            // ProductCardCategory.CREATOR, so its layout must stay in step with that creator.
            category.writeToParcel(out, flags)
        }
        if (rating == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(rating)
        }
        if (reviewsAmount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(reviewsAmount)
        }
        if (ordersAmount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(ordersAmount)
        }
        if (totalAvailableAmount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(totalAvailableAmount)
        }
        out.writeString(description)
        // Nested encoding is the list flag, then the size, then a flag per element, because
        // entries may be null; for example [c, null] becomes 1, 2, 1, c's fields, 0.
        if (comments == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(comments.size)
            for (item in comments) {
                if (item == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    item.writeToParcel(out, flags)
                }
            }
        }
        // writeStringList records a null list itself, and createStringArrayList gives back null
        // for it.
        out.writeStringList(attributes)
        // tags is non-null, and the reader asserts that with !!.
        out.writeStringList(tags)
        // photos is non-null, so only a count precedes the items; writeParcelable also stores each
        // item's class name, which is why the reader passes a class loader.
        out.writeInt(photos.size)
        for (photo in photos) {
            out.writeParcelable(photo, flags)
        }
        // Elements here are non-null, so after the list flag and size only each element's own
        // fields follow, and SeltaTo.CREATOR reads them back.
        if (characteristics == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(characteristics.size)
            for (item in characteristics) {
                item.writeToParcel(out, flags)
            }
        }
        // Same layout as characteristics, read back with ProductSku.CREATOR.
        if (skuList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(skuList.size)
            for (item in skuList) {
                item.writeToParcel(out, flags)
            }
        }
        // writeParcelable marks a null seller itself, so no flag is written.
        out.writeParcelable(seller, flags)
        // Nullable booleans take two ints, a flag and then 1 or 0; false becomes 1, 0 and reads
        // back as 0 != 0, which is false.
        if (showKitty == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (showKitty) 1 else 0)
        }
        if (colorPhotoPreview == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (colorPhotoPreview) 1 else 0)
        }
        if (adultCategory == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (adultCategory) 1 else 0)
        }
        if (favourite == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (favourite) 1 else 0)
        }
        if (topFeedback == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // This value is read back through parcelableCreator<Feedback>(), so Feedback's own
            // writeToParcel must match that creator.
            topFeedback.writeToParcel(out, flags)
        }
        if (isEco == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isEco) 1 else 0)
        }
        // hasVerticalPhoto is non-null, so it is a single int with no flag.
        out.writeInt(if (hasVerticalPhoto) 1 else 0)
        if (charityCommission == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(charityCommission)
        }
        // Badges use the list flag and size, then writeParcelable for each badge.
        if (badges == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(badges.size)
            for (badge in badges) {
                out.writeParcelable(badge, flags)
            }
        }
        // video is the last value, and the reader takes it as its final argument.
        out.writeString(video)
    }

    // Android finds the static CREATOR field by reflection when unparcelling, which is why it is a
    // @JvmField and the unused warning is suppressed.
    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ProductCardPayloadData> = ParcelCreator()
    }

    // Reads the values in exactly the order writeToParcel wrote them, one constructor argument per
    // field.
    class ParcelCreator : Parcelable.Creator<ProductCardPayloadData> {
        override fun createFromParcel(parcel: Parcel): ProductCardPayloadData {
            val data = ProductCardPayloadData(
                parcel.readInt().let {
                    // Any non-zero flag counts as present, and only then is the value that follows
                    // read.
                    when (it) {
                        0 -> null
                        else -> parcel.readInt()
                    }
                },
                parcel.readString(),
                parcel.readInt().let {
                    when (it) {
                        0 -> null
                        else -> ProductCardCategory.CREATOR.createFromParcel(parcel)
                    }
                },
                parcel.readInt().let {
                    when (it) {
                        0 -> null
                        else -> parcel.readDouble()
                    }
                },
                parcel.readInt().let {
                    when (it) {
                        0 -> null
                        else -> parcel.readInt()
                    }
                },
                parcel.readInt().let {
                    when (it) {
                        0 -> null
                        else -> parcel.readInt()
                    }
                },
                parcel.readInt().let {
                    when (it) {
                        0 -> null
                        else -> parcel.readInt()
                    }
                },
                parcel.readString(),
                parcel.readInt().let {
                    when (it) {
                        0 -> null
                        else -> {
                            val count = parcel.readInt()
                            // Capacity is the stored count, and each element is decoded according
                            // to its own flag.
                            val arrayList = ArrayList<ProductComment?>(count)
                            for (i in 0 until count) {
                                arrayList.add(
                                    parcel.readInt().let {
                                        when (it) {
                                            0 -> null
                                            else -> ProductComment.CREATOR.createFromParcel(parcel)
                                        }
                                    }
                                )
                            }
                            arrayList
                        }
                    }
                },
                parcel.createStringArrayList(),
                parcel.createStringArrayList()!!,
                parcel.readInt().let { count ->
                    ArrayList<ProductPhoto>(count).apply {
                        for (i in 0 until count) {
                            this.add(parcel.readParcelable<Parcelable>(ProductCardPayloadData::class.java.classLoader) as ProductPhoto)
                        }
                    }
                },
                parcel.readInt().let {
                    when (it) {
                        0 -> null
                        else -> {
                            val count = parcel.readInt()
                            val arrayList = ArrayList<SeltaTo>(count)
                            var i = 0
                            // Reads exactly count elements, the size written ahead of them.
                            while (i != count) {
                                arrayList.add(SeltaTo.CREATOR.createFromParcel(parcel))
                                i++
                            }
                            arrayList
                        }
                    }
                },
                parcel.readInt().let {
                    when (it) {
                        0 -> null
                        else -> {
                            val count = parcel.readInt()
                            val arrayList = ArrayList<ProductSku>(count)
                            var i = 0
                            while (i != count) {
                                arrayList.add(ProductSku.CREATOR.createFromParcel(parcel))
                                i++
                            }
                            arrayList
                        }
                    }
                },
                parcel.readParcelable(ProductCardPayloadData::class.java.classLoader),
                parcel.readInt().let {
                    when (it) {
                        0 -> null
                        else -> parcel.readInt() != 0
                    }
                },
                parcel.readInt().let {
                    when (it) {
                        0 -> null
                        else -> parcel.readInt() != 0
                    }
                },
                parcel.readInt().let {
                    when (it) {
                        0 -> null
                        else -> parcel.readInt() != 0
                    }
                },
                parcel.readInt().let {
                    when (it) {
                        0 -> null
                        else -> parcel.readInt() != 0
                    }
                },
                parcel.readInt().let {
                    when (it) {
                        0 -> null
                        else -> parcelableCreator<Feedback>().createFromParcel(parcel)
                    }
                },
                parcel.readInt().let {
                    when (it) {
                        0 -> null
                        else -> parcel.readInt() != 0
                    }
                },
                parcel.readInt() != 0,
                parcel.readInt().let {
                    when (it) {
                        0 -> null
                        else -> parcel.readInt()
                    }
                },
                parcel.readInt().let {
                    when (it) {
                        0 -> null
                        else -> {
                            val count = parcel.readInt()
                            ArrayList<Badge>(count).apply {
                                for (i in 0 until count) {
                                    // Same class loader and cast as photos, here to Badge.
                                    this.add(parcel.readParcelable<Parcelable>(ProductCardPayloadData::class.java.classLoader) as Badge)
                                }
                            }
                        }
                    }
                },
                parcel.readString()
            )
            return data
        }

        /**
         * Supplies an array of nulls of the requested size, as the Parcelable.Creator contract
         * expects.
         */
        override fun newArray(size: Int): Array<out ProductCardPayloadData?> {
            return arrayOfNulls(size)
        }
    }
}
