/*
 * Focus listener for one field of a min/max pair. Gaining focus clears the hint. Losing it
 * restores the hint and schedules a keyboard hide, then re-reads both fields of rangeState, orders
 * and clamps the two numbers to minValue..maxValue, stores them in selectedMin and selectedMax,
 * and reports them through onRangeChanged.
 */
package app.rangeinput;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import app.model3.Intrinsics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Pair;

public final class RangeFocusListener implements View.OnFocusChangeListener {
    public final EditText editText;
    public final Function0 hintProvider;
    public final RangedValueView rangeState;
    public final EditText otherEditText;

    public RangeFocusListener(AppCompatEditText editText, Function0 hintProvider, RangedValueView rangeState, AppCompatEditText otherEditText) {
        this.editText = editText;
        this.hintProvider = hintProvider;
        this.rangeState = rangeState;
        this.otherEditText = otherEditText;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        EditText editText = this.editText;
        Function0 hintProvider = this.hintProvider;
        RangedValueView rangeState = this.rangeState;
        EditText otherEditText = this.otherEditText;
        Intrinsics.checkNotNull(editText, "$this_processChangingFocus");
        Intrinsics.checkNotNull(hintProvider, "$setHint");
        Intrinsics.checkNotNull(rangeState, "");
        Intrinsics.checkNotNull(otherEditText, "$otherRangedValueEditText");
        if (hasFocus) {
            editText.setHint("");
        } else {
            // Once focus has settled, the keyboard goes when neither field of the range took it.
            editText.postDelayed(() -> {
                if (!otherEditText.hasFocus()) {
                    ((android.view.inputmethod.InputMethodManager) rangeState.getContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(rangeState.getWindowToken(), 0);
                }
            }, 100L);
            // The hint provider is invoked on every focus loss, so its text can change between
            // calls.
            editText.setHint((CharSequence) hintProvider.invoke());
        }
        // Both fields are read from rangeState, not just the one losing focus, and their text is
        // left as typed; only the selected values change.
        if (!hasFocus) {
            // Parse both inputs, put them in order and clamp them to the allowed limits
            String minText = String.valueOf(rangeState.minEditText.getText());
            String maxText = String.valueOf(rangeState.maxEditText.getText());
            double min = rangeState.minValue;
            // Text that isParsableDouble rejects sets that side to null, and the limit takes its
            // place in the comparisons below. For example, limits 0..100 with min empty and max
            // 150 give (null, 100.0).
            if (RangedValueView.Companion.isParsableDouble(minText)) {
                min = Double.parseDouble(minText);
                rangeState.selectedMin = min;
            } else {
                rangeState.selectedMin = null;
            }
            double max = rangeState.maxValue;
            if (RangedValueView.Companion.isParsableDouble(maxText)) {
                max = Double.parseDouble(maxText);
                rangeState.selectedMax = max;
            } else {
                rangeState.selectedMax = null;
            }
            // Example with limits 0..100: min 80 and max 20 swap to 20 and 80, which pass the
            // clamps unchanged.
            if (min > max) {
                double swap = min;
                min = max;
                max = swap;
            }
            double minLimit = rangeState.minValue;
            if (min < minLimit) {
                min = minLimit;
            } else {
                double maxLimit = rangeState.maxValue;
                // min exceeds maxLimit only when both numbers do; for example, 150 and 200 both
                // become 100.
                if (min > maxLimit) {
                    min = maxLimit;
                }
            }
            double maxLimit = rangeState.maxValue;
            if (max > maxLimit) {
                max = maxLimit;
            } else if (max < minLimit) {
                max = minLimit;
            }
            // A side that was null stays null, because its clamped value only served the ordering
            // and is not written back.
            if (rangeState.selectedMin != null) {
                rangeState.selectedMin = min;
            }
            if (rangeState.selectedMax != null) {
                rangeState.selectedMax = max;
            }
            Function1 onRangeChanged = rangeState.onRangeChanged;
            if (onRangeChanged != null) {
                // Either element of the pair may be null, and the callback is skipped when
                // onRangeChanged is null.
                onRangeChanged.invoke(new Pair<>(rangeState.selectedMin, rangeState.selectedMax));
            }
        }
    }
}
