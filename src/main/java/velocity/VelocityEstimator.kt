package velocity

import util.fitLeastSquares
import kotlin.math.abs
import kotlin.math.sign
import kotlin.math.sqrt

/**
 * Estimates one axis's velocity from a ring buffer; index is the slot written last, and walking
 * backwards from it visits older samples.
 */
internal class VelocityEstimator {
    private val reverseSign = false
    private val strategy = Strategy.Lsq2
    /**
     * A quadratic fit needs at least three points; Impulse needs two.
     */
    private val minPoints = when (strategy) {
        Strategy.Impulse -> 2
        Strategy.Lsq2 -> 3
    }

    val samples = arrayOfNulls<DataPointAtTime>(VELOCITY_SAMPLES_NUM)
    var index = 0

    private val tmpDataPoints = FloatArray(VELOCITY_SAMPLES_NUM)

    private val tmpTimes = FloatArray(VELOCITY_SAMPLES_NUM)


    private val coeffs = FloatArray(COEFF)

    fun computeVelocity(): Float {
        var index = index
        val paths = tmpDataPoints
        val times = tmpTimes
        // Despite the name this is the newest sample, and all times are taken relative to it. An
        // empty newest slot yields 0.
        val oldestSample = samples[index] ?: return 0f
        var previousSample = oldestSample
        var m = 0

        // Starting with the most recent sample, walk backwards through
        // the samples until we run out of them
        while (true) {
            val priorSample = samples[index]
            if (priorSample != null) {
                val dt = (oldestSample.time - priorSample.time).toFloat()
                val dtsampleToSample = abs(priorSample.time - previousSample.time).toFloat()
                // Stop once the window exceeds 100 ms or two neighbouring samples are over 40 ms
                // apart, e.g. newest at 500 and this one at 390 gives dt 110.
                if (dt > MAX_DT_MS || dtsampleToSample > MAX_DSLOPE) {
                    break
                }

                previousSample = priorSample

                // Record this sample's value and its time relative to the first
                paths[m] = priorSample.dataPoint
                times[m] = -dt

                m++
                if (--index < 0) index = VELOCITY_SAMPLES_NUM - 1

                // The buffer holds 20 slots, so stop after one full lap rather than reuse a
                // sample.
                if (m >= VELOCITY_SAMPLES_NUM) {
                    break
                }
            } else break
        }

        if (m < minPoints) {
            return 0f
        }

        var v = when (strategy) {
            Strategy.Impulse -> {

                if (m < 2) {
                    0f
                } else {

                    if (m == 2) {
                        if (times[0] == times[1]) {
                            0f
                        } else {
                            (if (reverseSign) paths[0] else paths[0] - paths[1]) / (times[0] - times[1])
                        }
                    } else {
                        // Find the work done between each sample
                        var work = 0f
                        for (i in m - 1 downTo 1) {
                            if (times[i] != times[i - 1]) {
                                val initialVelocity = sign(work) * sqrt(2 * abs(work))
                                val finalVelocity =
                                    (if (reverseSign) -paths[i - 1] else paths[i] - paths[i - 1]) / (times[i] - times[i - 1])
                                work += abs(finalVelocity) * (finalVelocity - initialVelocity)
                                if (i == m - 1) work *= 0.5f
                            }
                        }

                        // Work is converted back to speed with its sign kept.
                        sign(work) * sqrt(2 * abs(work))
                    }
                }
            }

            Strategy.Lsq2 -> {


                // Fit a quadratic polynomial to the samples; its linear
                // coefficient is the velocity
                try {
                    fitLeastSquares(times, paths, m, coeffs)
                    coeffs[1]
                } catch (ex: IllegalArgumentException) {


                    // A fit rejected with IllegalArgumentException yields zero velocity.
                    0f
                }
            }
        }

        // Scale from per-millisecond to per-second
        v *= 1000f
        return v
    }

    enum class Strategy {
        Lsq2, Impulse,

    }

    companion object {
        // The velocity tracking estimation works by looking over the
        // actual motion of the touch path for this many milliseconds:
        private const val MAX_DT_MS: Long = 100

        // However, if adjacent samples in the path are more than this far
        // apart, we don't consider them to be in the same movement on
        // screen:
        private const val MAX_DSLOPE = 40

        // The number of past samples we use to determine the movement:
        const val VELOCITY_SAMPLES_NUM = 20
        private const val COEFF = 3

    }
}
