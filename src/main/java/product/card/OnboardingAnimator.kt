/*
 * Plays a timed onboarding hint on a ViewPager by fake-dragging it after delays, switching to the
 * main dispatcher for each pager call.
 */
package product.card

import androidx.viewpager.widget.ViewPager
import app.ui.components2.fakeDrag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

@Suppress("MagicNumber")
class OnboardingAnimator(
    private val stepCount: Int,
    private val pager: ViewPager
) {
    suspend fun animate() {
        delay(1200L)
        withContext(Dispatchers.Main) {
            pager.fakeDrag(2)
        }
        // With two or fewer steps, only the first drag runs.
        if (stepCount <= 2) return
        delay(1400L)
        withContext(Dispatchers.Main) {
            pager.fakeDrag(3)
        }
    }
}
