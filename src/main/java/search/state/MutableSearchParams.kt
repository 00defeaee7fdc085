/*
 * Parcelable search parameters whose writeToParcel and private creator must keep the same field
 * order: category flag and id, filter count and filters as Serializable, sort as Parcelable, then
 * the corrected query. Filters come back in a LinkedHashSet, keeping write order.
 */
package search.state

import android.os.Parcel
import android.os.Parcelable
import app.filter2.Filter.FilterValue
import app.sort.SortType

data class MutableSearchParams(
    val categoryId: Long? = null,
    val appliedFilters: Set<FilterValue> = emptySet(),
    val sort: SortType? = null,
    val correctedQuery: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes 0 for null, or 1 then the id, so a null id stays distinct from 0.
        if (categoryId == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeLong(categoryId)
        }
        // The count goes first so the reader knows how many filters to read back.
        out.writeInt(appliedFilters.size)
        for (filter in appliedFilters)
            out.writeSerializable(filter)
        out.writeParcelable(sort, flags)
        out.writeString(correctedQuery)
    }

    private class MutableSearchParamsCreator :
        Parcelable.Creator<MutableSearchParams> {
        override fun createFromParcel(inParcel: Parcel) =
            MutableSearchParams(
                categoryId = if (inParcel.readInt() == 0) null
                else inParcel.readLong(),
                appliedFilters = inParcel.readInt().let { listSize ->
                    val result = LinkedHashSet<FilterValue>(listSize)
                    for (index in 0..<listSize)
                        result.add(inParcel.readSerializable()
                    as FilterValue)
                    result
                },
                sort = inParcel.readParcelable(
                    MutableSearchParams::class.java.classLoader
                ),
                correctedQuery = inParcel.readString()
            )

        override fun newArray(size: Int): Array<MutableSearchParams?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MutableSearchParams> =
            MutableSearchParamsCreator()
    }
}
