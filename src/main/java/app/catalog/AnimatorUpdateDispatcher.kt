package app.catalog

import android.animation.ValueAnimator

/**
 * Animation steps of the catalog screen; type 0 moves the category list's second row (the tapped
 * group) to the animated y.
 */
class AnimatorUpdateDispatcher(
    private val target: Any,
    private val type: Int,
    private val animator: ValueAnimator,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val fragment = target as CategoryFragment
        fragment.binding.categoriesLayout.getChildAt(1)?.y = animator.animatedValue as Float
    }
}
