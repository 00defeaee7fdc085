/*
 * Holds one rotary scroll as vertical and horizontal pixel deltas with its uptime in milliseconds,
 * compared by value.
 */
package rotary.input

class RotaryScrollEvent(
    val verticalScrollPixels: Float,
    val horizontalScrollPixels: Float,
    val uptimeMillis: Long
) {
    /**
     * Two events are equal only when all three fields match; any other type gives false.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is RotaryScrollEvent) {
            return false
        }
        return other.verticalScrollPixels == verticalScrollPixels &&
            other.horizontalScrollPixels == horizontalScrollPixels &&
            other.uptimeMillis == uptimeMillis
    }

    /**
     * Mixes the three field hashes with the factor 31, so events that are equal hash the same.
     */
    override fun hashCode(): Int {
        var result = verticalScrollPixels.hashCode()
        result = 31 * result + horizontalScrollPixels.hashCode()
        result = 31 * result + uptimeMillis.hashCode()
        return result
    }

    /**
     * Prints each field by name, in the order they are declared.
     */
    override fun toString(): String {
        return "RotaryScrollEvent(" +
            "verticalScrollPixels=$verticalScrollPixels," +
            "horizontalScrollPixels=$horizontalScrollPixels," +
            "uptimeMillis=$uptimeMillis)"
    }
}
