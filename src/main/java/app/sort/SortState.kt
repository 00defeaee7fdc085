/*
 * Value-style pairing of a sort type with a selected flag, with hand-written equals, hashCode and
 * toString.
 */
package app.sort

class SortState(val sortState: SortType, val isSelected: Boolean) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SortState) return false
        val state = other
        if (sortState != state.sortState) return false
        return isSelected == state.isSelected
    }

    override fun hashCode(): Int {
        var result = sortState.hashCode()
        // The flag adds 1 or 0 after multiplying by 31, so states that are equal under equals hash
        // equally.
        result = 31 * result + if (isSelected) 1 else 0
        return result
    }

    override fun toString(): String {
        return "SortState(sortState=$sortState, isSelected=$isSelected)"
    }
}
