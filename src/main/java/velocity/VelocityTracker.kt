/*
 * Estimates velocity on two axes by feeding one ring-buffer estimator per axis. addSample unpacks
 * x and y from a packed Long and overwrites each ring's next slot, reusing DataPointAtTime
 * objects. computeVelocity packs both axis results back into one Long, and reset empties both
 * rings.
 */
package velocity

import app.util2.CoreUtils
import geometry.Estimates

class VelocityTracker {
    private val xEstimator = VelocityEstimator()
    private val yEstimator = VelocityEstimator()
    var lastTimestamp = Estimates.DEFAULT

    fun addSample(t: Long, value: Long) {
        val x = Estimates.getX(value)
        // The index advances before the write, so it always marks the newest sample, which the
        // estimator walks backward from. After reset, the first sample goes to slot 1.
        val xIndex = (xEstimator.index + 1) % VelocityEstimator.VELOCITY_SAMPLES_NUM
        xEstimator.index = xIndex
        val xSample = xEstimator.samples[xIndex]
        if (xSample == null) {
            xEstimator.samples[xIndex] = DataPointAtTime(x, t)
        } else {
            xSample.time = t
            xSample.dataPoint = x
        }

        val y = Estimates.getY(value)
        val yIndex = (yEstimator.index + 1) % VelocityEstimator.VELOCITY_SAMPLES_NUM
        yEstimator.index = yIndex
        val ySample = yEstimator.samples[yIndex]
        if (ySample == null) {
            yEstimator.samples[yIndex] = DataPointAtTime(y, t)
        } else {
            ySample.time = t
            ySample.dataPoint = y
        }

    }//addSample

    fun computeVelocity(): Long {
        val x = xEstimator.computeVelocity()
        val y = yEstimator.computeVelocity()

        return CoreUtils.packTwoFloats(x, y)
    }

    fun reset() {
        xEstimator.samples.fill(null)
        xEstimator.index = 0
        yEstimator.samples.fill(null)
        yEstimator.index = 0
    }
}//VelocityTracker
