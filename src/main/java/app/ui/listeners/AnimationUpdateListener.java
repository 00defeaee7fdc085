/*
 * Forwards each animation frame's value to ControlsController.onAnimationValue, casting it to
 * Float, so the animator must produce float values or every frame throws ClassCastException.
 */
package app.ui.listeners;

import android.animation.ValueAnimator;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ControlsController controller;

    public AnimationUpdateListener(ControlsController controller) {
        this.controller = controller;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.controller.onAnimationValue((Float) valueAnimator.getAnimatedValue());
    }
}
