/*
 * A ranged filter carries bounds, a unit and range values. withSelection returns a data-class copy
 * with each value's selected flag set by membership in the given set, keeping the original order.
 * A value's active flag comes from its bounds.
 */
package app.filter2

data class RangedFilter(
    override val id: Long,
    val title: String,
    val description: String?,
    val constraintMin: Double?,
    val constraintMax: Double?,
    val measurementUnit: String,
    override val values: List<RangedValue>
) : Filter<RangedFilter.RangedValue>(
    id = id,
    values = values
) {

    /**
     * Unlike the multiple-choice filters, values are not reordered; since equality ignores bounds
     * and selection, a set entry matches any value with the same valueId and filterId.
     */
    override fun withSelection(selectedValues: Set<FilterValue>): Filter<RangedValue> = copy(
        values = values.map { value -> value.copy(selected = value in selectedValues) }
    )

    override fun toString(): String {
        return "FilterRanged(id=$id, title=$title, description=$description, constraintMin=$constraintMin, " +
            "constraintMax=$constraintMax, measurementUnit=$measurementUnit, values=$values)"
    }

    /**
     * For example, min 0.0 with max 0.0 gives an inactive value, min null with max 5.0 an active
     * one, and both null an inactive one; copy recomputes active from the new bounds.
     */
    data class RangedValue(
        override val valueId: Long,
        override val filterId: Long,
        val min: Double?,
        val max: Double?,
        override val selected: Boolean
    ) : Filter.FilterValue(
        valueId = valueId,
        filterId = filterId,
        // Active only when the bounds differ.
        active = min != max,
        selected = selected
    ) {

        // Identity is defined by valueId and filterId only.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as RangedValue

            if (valueId != other.valueId) return false
            return filterId == other.filterId
        }

        override fun hashCode(): Int {
            var result = valueId.hashCode()
            result = 31 * result + filterId.hashCode()
            return result
        }

        override fun toString(): String {
            return "Value(valueId=$valueId, filterId=$filterId, min=$min, max=$max, isSelected=$selected)"
        }

    }
}
