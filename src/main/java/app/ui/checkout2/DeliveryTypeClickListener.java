/*
 * Runs a stored no-argument callback when the attached view is clicked. The type only selects
 * which label is passed to the null check before the call. The callback that runs is the same in
 * both branches.
 */
package app.ui.checkout2;

import android.view.View;

import kotlin.Unit;
import app.model3.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class DeliveryTypeClickListener implements View.OnClickListener {

    /**
     * Selects which click handler this listener stands for.
     */
    public final int type;

    /**
     * onClick callback
     */
    public final Function0<Unit> action;

    public DeliveryTypeClickListener(int type, Function0<Unit> onClick) {
        this.type = type;
        this.action = onClick;
    }

    @Override
    public void onClick(View view) {
        switch (this.type) {
            case 0:
                Intrinsics.checkParameterNotNull(this.action, "$onClick");
                this.action.invoke();
                return;
            // Any type other than 0, negatives included, lands here.
            default:
                Intrinsics.checkParameterNotNull(this.action, "$onAddToCartClick");
                this.action.invoke();
                return;
        }
    }

}
