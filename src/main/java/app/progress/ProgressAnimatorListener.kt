/*
 * Applies each animation frame to a CircularProgressBar, either setting progress directly or, in
 * indeterminate mode, passing it through b and setting a rotation through c.
 */
package app.progress

import android.animation.ValueAnimator
import com.mikhaellopez.circularprogressbar.CircularProgressBar

class ProgressAnimatorListener(private val progressBar: CircularProgressBar) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val animatedProgress = animation.animatedValue as? Float ?: return
        if (progressBar.indeterminateMode) {
            CircularProgressBar.b(progressBar, animatedProgress)
        } else {
            progressBar.setProgress(animatedProgress)
        }
        if (progressBar.indeterminateMode) {
            // Progress maps to degrees, so 25 gives 90; with 270 added, c gets 360 when e holds
            // and 180 otherwise.
            val angle = animatedProgress * 360 / 100
            val start = if (CircularProgressBar.e(
                    progressBar.y
                )
            ) (0 + angle) else (0 - angle)
            CircularProgressBar.c(progressBar, (start + 270f))
        }
    }
}
