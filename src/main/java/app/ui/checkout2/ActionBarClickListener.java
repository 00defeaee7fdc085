package app.ui.checkout2;

import android.view.View;

import kotlin.Unit;
import app.model3.Intrinsics;
import kotlin.jvm.functions.Function0;

/**
 * This is the implementation of the view.OnClickListener interface.
 * It handles a click by invoking the {@code Function0<Unit>} action;
 * the type selects which view's handler the listener stands for.
 */
public final class ActionBarClickListener implements View.OnClickListener {

    /**
     * Selects which click handler this listener stands for.
     */
    public final int type;

    /**
     * onClick callback
     */
    public final Function0<Unit> action;

    /**
     * The type is not checked; any value is accepted.
     */
    public ActionBarClickListener(int type, Function0<Unit> onClick) {
        this.type = type;
        this.action = onClick;
    }

    @Override
    public void onClick(View view) {
        // Every case runs the same action; type only picks the name reported if it is null. Types
        // 0, 1 and 2 have their own names, and any other value, negative ones included, falls to
        // the default.
        switch (this.type) {
            case 0:
                Intrinsics.checkParameterNotNull(this.action, "$loginAction");
                this.action.invoke();
                return;
            case 1:
                Intrinsics.checkParameterNotNull(this.action, "$onClick");
                this.action.invoke();
                return;
            case 2:
                Intrinsics.checkParameterNotNull(this.action, "$undoAction");
                this.action.invoke();
                return;
            default:
                Intrinsics.checkParameterNotNull(this.action, "$action");
                this.action.invoke();
                return;
        }
    }

}
