/*
 * Reacts to focus changes on a promo code input, and moves its hint only while the field is empty.
 * On gaining focus it first runs the input's onFocusActivated callback if one is set. It then
 * calls animateHint when the hint's top margin is above 11 dp. On losing focus, with a top margin
 * below 19 dp, it starts two animators together. One takes the text size from 12 to 14; the other
 * runs a value from 11 dp to 19 dp. Each is handed to a listener built with selector 3 and the
 * input.
 */
package app.ui.checkout2;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.ui.animation.FieldAlphaAnimatorListener;
import kotlin.Unit;
import app.model3.Intrinsics;
import app.ui.animation.SwitchedAnimatorUpdateListener;
import app.util2.CoreUtils;
import com.caltetix.android.ui.custom_view.checkout_custom_views.CustomPromocodeInput;
import kotlin.jvm.functions.Function0;

/**
 * This is a custom {@link View.OnFocusChangeListener} implementation
 * for the CustomPromocodeInput view. It handles the
 * focus state of the edit text and updates the hint text accordingly.
 *
 * This listener listens to focus changes and performs the necessary
 * actions based on whether the edit text gains or loses focus.
 */
public final class PromocodeFocusListener implements View.OnFocusChangeListener {

    /**
     * The promo code input view whose focus changes are handled.
     */
    public final CustomPromocodeInput promocodeInput;

    public PromocodeFocusListener(CustomPromocodeInput instance) {
        this.promocodeInput = instance;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        CustomPromocodeInput input = this.promocodeInput;
        Intrinsics.checkParameterNotNull(input, "this$0");

        // The callback runs before the emptiness check, so it fires even when the field already
        // holds text.
        if (hasFocus) {
            Function0<Unit> actionCallback = input.onFocusActivated;
            if (actionCallback != null) {
                actionCallback.invoke();
            }
        }

        if (hasFocus) {
            CharSequence editText = input.getBinding().editText.getText();
            // The hint only moves while the input is empty
            if (editText == null || editText.length() == 0) {
                View hint = input.getBinding().hintText;
                Intrinsics.checkValueNotNull(hint, "binding.hint");
                // j stays 0 when the layout params are not MarginLayoutParams, including when they
                // are null, since instanceof is false for null.
                int j = 0;
                ViewGroup.LayoutParams layoutParam = hint.getLayoutParams();

                ViewGroup.MarginLayoutParams params = null;
                if (layoutParam instanceof ViewGroup.MarginLayoutParams) {
                    params = (ViewGroup.MarginLayoutParams) layoutParam;
                }
                if (params != null) {
                    j = params.topMargin;
                }

                Context context = input.getContext();
                Intrinsics.checkValueNotNull(context, "context");
                // Only a top margin strictly greater than 11 dp triggers animateHint. At exactly
                // 11 dp or less the method returns with no change.
                if (j > CoreUtils.dpToPx(context, 11)) {
                    input.animateHint();
                    return;
                }
                return;
            }
            // Text is already present, so the hint is left where it is.
            return;
        }
        // Focus lost: the hint is only touched when the field is empty, and text leaves it
        // unchanged.
        CharSequence editText = input.getBinding().editText.getText();
        if (editText == null || editText.length() == 0) {
            View hintText = input.getBinding().hintText;
            Intrinsics.checkValueNotNull(hintText, "binding.hint");
            int j = 0;
            ViewGroup.LayoutParams layoutParam = hintText.getLayoutParams();

            ViewGroup.MarginLayoutParams params = null;
            if (layoutParam instanceof ViewGroup.MarginLayoutParams) {
                params = (ViewGroup.MarginLayoutParams) layoutParam;
            }
            if (params != null) {
                j = params.topMargin;
            }

            Context context = input.getContext();
            Intrinsics.checkValueNotNull(context, "context");
            // Runs only while the margin is under 19 dp, which is the end value of ofFloat2 below.
            // For example, a margin of 11 dp animates, while 19 dp or more does nothing.
            if (j < CoreUtils.dpToPx(context, 19)) {
                // Animates the hint's text size from 12 to 14 sp over 150 ms.
                ValueAnimator ofFloat1 = ValueAnimator.ofFloat(12.0f, 14.0f);
                ofFloat1.setDuration(150);
                ofFloat1.addUpdateListener(new FieldAlphaAnimatorListener(3, input, ofFloat1));
                Context context2 = input.getContext();
                Intrinsics.checkValueNotNull(context2, "context");
                // ofFloat2 runs from 11 dp to 19 dp, in pixels, over 200 ms. So it ends 50 ms
                // after the 150 ms text-size change.
                float dpToPx = CoreUtils.dpToPx(context2, 11);
                Context context3 = input.getContext();
                Intrinsics.checkValueNotNull(context3, "context");
                ValueAnimator ofFloat2 = ValueAnimator.ofFloat(dpToPx, CoreUtils.dpToPx(context3, 19));
                ofFloat2.setDuration(200);
                ofFloat2.addUpdateListener(new SwitchedAnimatorUpdateListener(ofFloat2, 3, input));
                AnimatorSet animatorSet = new AnimatorSet();
                // play().with() starts both animators at the same moment rather than one after the
                // other.
                animatorSet.play(ofFloat1).with(ofFloat2);
                animatorSet.start();
            }
        }
    }
}
