package app.rangeinput;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import app.model3.Intrinsics;

import kotlin.jvm.functions.Function0;
import function.Function1;

import tuple.Pair;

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
            editText.postDelayed(new androidx.lifecycle.e_2(rangeState, 15, otherEditText), 100L);
            editText.setHint((CharSequence) hintProvider.invoke());
        }
        if (!hasFocus) {
            // Parse both inputs, put them in order and clamp them to the allowed limits
            String minText = String.valueOf(rangeState.minEditText.getText());
            String maxText = String.valueOf(rangeState.maxEditText.getText());
            double min = rangeState.minLimit;
            if (RangedValueView.isNumber(minText)) {
                min = Double.parseDouble(minText);
                rangeState.selectedMin = min;
            } else {
                rangeState.selectedMin = null;
            }
            double max = rangeState.maxLimit;
            if (RangedValueView.isNumber(maxText)) {
                max = Double.parseDouble(maxText);
                rangeState.selectedMax = max;
            } else {
                rangeState.selectedMax = null;
            }
            if (min > max) {
                double swap = min;
                min = max;
                max = swap;
            }
            double minLimit = rangeState.minLimit;
            if (min < minLimit) {
                min = minLimit;
            } else {
                double maxLimit = rangeState.maxLimit;
                if (min > maxLimit) {
                    min = maxLimit;
                }
            }
            double maxLimit = rangeState.maxLimit;
            if (max > maxLimit) {
                max = maxLimit;
            } else if (max < minLimit) {
                max = minLimit;
            }
            if (rangeState.selectedMin != null) {
                rangeState.selectedMin = min;
            }
            if (rangeState.selectedMax != null) {
                rangeState.selectedMax = max;
            }
            Function1 onRangeChanged = rangeState.onRangeChanged;
            if (onRangeChanged != null) {
                onRangeChanged.invoke(new Pair<>(rangeState.selectedMin, rangeState.selectedMax));
            }
        }
    }
}
