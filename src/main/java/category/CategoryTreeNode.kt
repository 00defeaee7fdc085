/*
 * A Parcelable category tree node with title, optional icon path, child nodes and a path of ids.
 * `writeToParcel` writes the node and then its children depth-first. `CREATOR.createFromParcel`
 * reads them back in exactly that order, recursing for each child. `equals` and `hashCode` cover
 * the whole subtree.
 */
package category

import android.os.Parcel
import android.os.Parcelable

class CategoryTreeNode(
    val id: Long,
    val title: String,
    val iconPath: String?,
    val children: List<CategoryTreeNode>,
    val path: List<Long>,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match `createFromParcel` exactly, because a Parcel has no field names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(title)
        parcel.writeString(iconPath)
        // The child count is written before the children so the reader knows how many recursive
        // reads to make.
        parcel.writeInt(children.size)
        for (child in children) {
            child.writeToParcel(parcel, flags)
        }
        parcel.writeInt(path.size)
        for (pathId in path) {
            parcel.writeLong(pathId)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CategoryTreeNode) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (iconPath != other.iconPath) return false
        if (children != other.children) return false
        if (path != other.path) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the 64-bit id into 32 bits, as `Long.hashCode` does. For example, id 5 gives 5 xor
        // 0 = 5.
        var result = (id xor (id ushr 32)).toInt()
        result = 31 * result + title.hashCode()
        result = 31 * result + (iconPath?.hashCode() ?: 0)
        result = 31 * result + children.hashCode()
        result = 31 * result + path.hashCode()
        return result
    }

    override fun toString(): String =
        "CategoryTreeNode(id=$id, title=$title, iconPath=$iconPath, children=$children, path=$path)"

    companion object CREATOR : Parcelable.Creator<CategoryTreeNode> {
        override fun newArray(size: Int): Array<CategoryTreeNode?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel): CategoryTreeNode {
            val id = parcel.readLong()
            // A null title throws here; the writer always stores the non-null `title`.
            val title = parcel.readString()!!
            val iconPath = parcel.readString()
            val childrenSize = parcel.readInt()
            val children = ArrayList<CategoryTreeNode>(childrenSize)
            repeat(childrenSize) {
                // Each child is read recursively, so its whole subtree is used up from the parcel
                // before the next sibling is read.
                children.add(createFromParcel(parcel))
            }
            val pathSize = parcel.readInt()
            val path = ArrayList<Long>(pathSize)
            repeat(pathSize) {
                path.add(parcel.readLong())
            }
            return CategoryTreeNode(id, title, iconPath, children, path)
        }
    }
}
