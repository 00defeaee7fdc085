/*
 * Multiple-choice filters come in two kinds, compact and tag, with the same fields and differing
 * only in type and printed form. withSelection rebuilds a filter of the same kind. It copies each
 * value with its selected flag set by membership in the given set, then reorders the list so
 * selected values lead. Values are colour or text entries whose equality ignores their active and
 * selected flags, so a value matches the set whatever its current selection.
 */
package app.filter2

sealed class MultipleChoiceFilter(
    id: Long,
    open val title: String,
    values: List<MultipleChoiceValue>
) : Filter<MultipleChoiceFilter.MultipleChoiceValue>(
    id = id,
    values = values
) {

    /**
     * Membership uses the values' equals, so values A, B, C with a set holding only C give C
     * (selected), then A and B (unselected). sortedWith is stable, so each group keeps its
     * original relative order.
     */
    override fun withSelection(selectedValues: Set<FilterValue>): Filter<MultipleChoiceValue> {

        val sortedValues = values.map { value ->
            value.withSelected(selectedValues.contains(value))
        }.sortedWith(ValueComparator())

        // The when is exhaustive over the sealed class, so a new subclass will not compile until
        // it gets a branch here; title, description and id pass through unchanged.
        return when (this) {
            is CompactFilter -> CompactFilter(title, description, sortedValues, id)
            is TagFilter -> TagFilter(title, description, sortedValues, id)
        }
    }

    /**
     * Title, values and id are overridden, so this class holds them as well as the parent;
     * equality and hashing are written by hand over them plus description.
     */
    class CompactFilter(
        override val title: String,
        val description: String?,
        override val values: List<MultipleChoiceValue>,
        override val id: Long
    ) : MultipleChoiceFilter(
        id = id,
        title = title,
        values = values
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CompactFilter) return false

            if (id != other.id) return false
            if (title != other.title) return false
            if (description != other.description) return false
            // List equality uses each value's equals, which ignores selected and active, so
            // filters that differ only in selection compare equal when their value order matches.
            if (values != other.values) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + title.hashCode()
            result = 31 * result + (description?.hashCode() ?: 0)
            result = 31 * result + values.hashCode()
            return result
        }

        override fun toString(): String {
            return "Compact(id=$id, title=$title, description=$description, values=$values)"
        }
    }

    /**
     * Same fields and rules as CompactFilter; a TagFilter never equals a CompactFilter, because
     * each equals checks for its own type.
     */
    class TagFilter(
        override val title: String,
        val description: String?,
        override val values: List<MultipleChoiceValue>,
        override val id: Long
    ) : MultipleChoiceFilter(
        id = id,
        title = title,
        values = values
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TagFilter) return false

            if (id != other.id) return false
            if (title != other.title) return false
            if (description != other.description) return false
            if (values != other.values) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + title.hashCode()
            result = 31 * result + (description?.hashCode() ?: 0)
            result = 31 * result + values.hashCode()
            return result
        }

        override fun toString(): String {
            return "Tag(id=$id, title=$title, description=$description, values=$values)"
        }
    }

    sealed class MultipleChoiceValue(
        valueId: Long,
        filterId: Long,
        open val name: String,
        active: Boolean,
        selected: Boolean
    ) : FilterValue(
        valueId = valueId,
        filterId = filterId,
        active = active,
        selected = selected
    ) {
        /**
         * Copies every field except selected, which takes the argument; active is carried over
         * unchanged, and the copy keeps the concrete subclass.
         */
        fun withSelected(selected: Boolean) = when (this) {
            is ColorValue -> ColorValue(
                valueId = valueId,
                filterId = filterId,
                name = name,
                image = image,
                active = active,
                selected = selected
            )
            is TextValue -> TextValue(
                valueId = valueId,
                filterId = filterId,
                name = name,
                active = active,
                selected = selected
            )
        }

        class ColorValue(
            override val valueId: Long,
            override val filterId: Long,
            override val name: String,
            val image: String,
            override val active: Boolean,
            override val selected: Boolean
        ) : MultipleChoiceValue(
            valueId = valueId,
            filterId = filterId,
            name = name,
            active = active,
            selected = selected
        ) {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                // The exact-class check means a ColorValue never equals a TextValue, even with the
                // same ids and name.
                if (javaClass != other?.javaClass) return false

                other as ColorValue

                // Active and selected are left out here and in hashCode, so a copy with another
                // selection still equals and hashes like the original.
                if (valueId != other.valueId) return false
                if (filterId != other.filterId) return false
                if (name != other.name) return false
                if (image != other.image) return false

                return true
            }

            override fun hashCode(): Int {
                var result = valueId.hashCode()
                result = 31 * result + filterId.hashCode()
                result = 31 * result + name.hashCode()
                result = 31 * result + image.hashCode()
                return result
            }

            override fun toString(): String {
                return "Color(valueId=$valueId, filterId=$filterId, name=$name, image=$image, isActive=$active, isSelected=$selected)"
            }
        }

        class TextValue(
            override val valueId: Long,
            override val filterId: Long,
            override val name: String,
            override val active: Boolean,
            override val selected: Boolean
        ) : MultipleChoiceValue(
            valueId = valueId,
            filterId = filterId,
            name = name,
            active = active,
            selected = selected
        ) {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (javaClass != other?.javaClass) return false

                other as TextValue

                // As in ColorValue, only the ids and name count; selection and activity are
                // ignored.
                if (valueId != other.valueId) return false
                if (filterId != other.filterId) return false
                if (name != other.name) return false

                return true
            }

            override fun hashCode(): Int {
                var result = valueId.hashCode()
                result = 31 * result + filterId.hashCode()
                result = 31 * result + name.hashCode()
                return result
            }

            override fun toString(): String {
                return "Text(valueId=$valueId, filterId=$filterId, name=$name, isActive=$active, isSelected=$selected)"
            }
        }
    }

    // Selected values come first.
    class ValueComparator : Comparator<MultipleChoiceValue> {
        /**
         * Swapping the arguments reverses Boolean's false-before-true order; equal flags give 0,
         * which the stable sort leaves in place.
         */
        override fun compare(o1: MultipleChoiceValue, o2: MultipleChoiceValue): Int {
            return compareValues(o2.selected, o1.selected)
        }
    }

}
