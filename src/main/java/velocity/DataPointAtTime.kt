/*
 * A mutable value-and-time pair that serves as a reusable sample slot, with equality and hashing
 * over both fields.
 */
package velocity

class DataPointAtTime(var dataPoint: Float, var time: Long) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DataPointAtTime) {
            return false
        }
        // compareTo, unlike ==, counts NaN as equal to NaN, so a NaN sample still equals itself.
        return time == other.time && dataPoint.compareTo(other.dataPoint) == 0
    }

    override fun hashCode(): Int {
        var result = time.hashCode()
        result = 31 * result + dataPoint.hashCode()
        return result
    }

    override fun toString(): String {
        return "DataPointAtTime(time=$time, dataPoint=$dataPoint)"
    }
}//DataPointAtTime
