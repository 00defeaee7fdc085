/*
 * Holds a chosen category's id, title and path of ids, with `equals`, `hashCode` and `toString`
 * over all three fields. Two instances with equal fields are treated as equal even if they are
 * different objects.
 */
package category

class SelectedCategory(
    val id: Long,
    val title: String,
    val path: List<Long>,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectedCategory) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (path != other.path) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the 64-bit id into 32 bits before mixing in `title` and `path`.
        var result = (id xor (id ushr 32)).toInt()
        result = 31 * result + title.hashCode()
        result = 31 * result + path.hashCode()
        return result
    }

    override fun toString(): String =
        "SelectedCategory(id=$id, title=$title, path=$path)"

}
