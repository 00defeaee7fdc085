/*
 * Runs a stored no-argument callback whenever the attached view is clicked. The type field is
 * stored but never read by onClick, so every instance behaves the same whatever its type.
 */
package app.ui.checkout2;

import android.view.View;

import kotlin.Unit;
import app.model3.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Selects which click handler this listener stands for.
     */
    public final int type;

    /**
     * onClick callback
     */
    public final Function0<Unit> action;

    public ActionClickListener(int type, Function0<Unit> onClick) {
        this.type = type;
        this.action = onClick;
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkParameterNotNull(this.action, "$onClick");
        this.action.invoke();
    }

}
