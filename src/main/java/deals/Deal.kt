/*
 * Immutable deal record whose equality ignores flags and times.
 */
package deals

class Deal(
    val id: Long,
    val title: String,
    val sponsored: Boolean,
    val featured: Boolean,
    val timestamp: Long,
    val expiresAt: Long?,
) {
    // Only id and title take part in equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A subclass instance is never equal to a plain Deal.
        if (other?.javaClass != javaClass) return false

        other as Deal

        if (id != other.id) return false
        if (title != other.title) return false

        return true
    }

    /**
     * Uses the same two fields as equals, e.g. deals with equal id and title but different
     * timestamps give one hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        return result
    }
}
