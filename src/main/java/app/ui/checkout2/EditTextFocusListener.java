package app.ui.checkout2;

import android.view.View;
import android.widget.TextView;

import kotlin.Unit;
import app.model3.Intrinsics;
import com.caltetix.android.ui.custom_view.checkout_custom_views.CheckoutEditText;
import com.caltetix.android.ui.custom_view.checkout_custom_views.FocusableEditText;
import kotlin.jvm.functions.Function0;

/**
 * This is the focus change listener for a CheckOut EditText element.
 * It handles the focus state of the EditText with the appearance of the hint based on its focus state.
 */
public final class EditTextFocusListener implements View.OnFocusChangeListener {

    /* The edit text view whose focus changes are handled. */
    public final CheckoutEditText editText;

    public EditTextFocusListener(CheckoutEditText instance) {
        this.editText = instance;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        CheckoutEditText checkoutEditText = this.editText;
        Intrinsics.checkParameterNotNull(checkoutEditText, "this$0");

        // Losing focus only notifies the lost-focus listener; the error and the hint are left as
        // they are.
        if (!hasFocus) {
            Function0<Unit> actionCallback = checkoutEditText.getFocusLostListener();
            // Both listeners are optional; a null one is skipped.
            if (actionCallback != null) {
                actionCallback.invoke();
            }
        } else {
            // On gaining focus, any shown error is cleared first, then the listener runs, then the
            // hint is updated.
            checkoutEditText.setError(null);
            Function0<Unit> onFocusActivated = checkoutEditText.getFocusActivatedListener();
            if (onFocusActivated != null) {
                onFocusActivated.invoke();
            }
            // A missing binding view fails here, so updateHint only ever receives non-null views.
            FocusableEditText focusableEditText = checkoutEditText.getBinding().editText;
            Intrinsics.checkValueNotNull(focusableEditText, "binding.editText");
            TextView hint = checkoutEditText.getBinding().hint;
            Intrinsics.checkValueNotNull(hint, "binding.hint");
            TextView error = checkoutEditText.getBinding().error;
            Intrinsics.checkValueNotNull(error, "binding.error");
            checkoutEditText.updateHint(true, focusableEditText, hint, error);
        }
    }
}
