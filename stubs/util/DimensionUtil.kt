// R8-merged helper class (the used name): only the member the compiled callers here call, handing on to
// java.lang.Math.
package util

object DimensionUtil {
    /** Math.round: the nearest whole number, halves rounded up. */
    @JvmStatic fun round(value: Double): Long = Math.round(value)
}
