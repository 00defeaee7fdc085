/*
 * Declares a read-only list type and a sublist view that maps indices into its source list without
 * copying elements.
 */
package immutable

import checks.IndexChecks

interface ImmutableList<out E> : List<E> {
    // Read-only view over the range [offset, end) of another immutable list.
    class ImmutableSubList<E>(
        private val source: ImmutableList<E>,
        private val offset: Int,
        end: Int,
    ) : AbstractList<E>(), ImmutableList<E> {
        /**
         * The size is fixed when the view is built; for example, offset 2 and end 5 give size 3.
         */
        override val size: Int = end - offset

        init {
            // The range is checked against the source size once, when the view is built.
            IndexChecks.checkRangeIndexes(offset, end, source.size)
        }

        override fun get(index: Int): E {
            IndexChecks.checkElementIndex(index, size)
            // Index 0 maps to source[offset].
            return source[offset + index]
        }

        override fun subList(fromIndex: Int, toIndex: Int): List<E> {
            IndexChecks.checkRangeIndexes(fromIndex, toIndex, size)
            // The new view points at the original source with summed offsets, so views do not
            // nest. For example, offset 2 with subList(1, 3) covers source indices 3 and 4.
            return ImmutableSubList(source, offset + fromIndex, offset + toIndex)
        }
    }

}
