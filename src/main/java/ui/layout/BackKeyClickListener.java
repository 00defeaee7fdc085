/*
 * Turns a back-key release into a click on the wrapped listener, with the parent group as the
 * view.
 */
package ui.layout;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

public final class BackKeyClickListener {
    public final View.OnClickListener listener;
    public final ViewGroup parent;

    public BackKeyClickListener(ViewGroup viewGroup, View.OnClickListener onClickListener) {
        this.parent = viewGroup;
        this.listener = onClickListener;
    }
    /**
     * Returns null for a null event or any event other than KEYCODE_BACK (4) with ACTION_UP (1).
     * It returns true after invoking the listener, and false when no listener is set.
     */
    public final Boolean onBackKey(KeyEvent keyEvent) {
        if (keyEvent != null && keyEvent.getKeyCode() == 4 && keyEvent.getAction() == 1) {
            View.OnClickListener onClickListener = this.listener;
            if (onClickListener != null) {
                onClickListener.onClick(this.parent);
                return true;
            } else {
                return false;
            }
        }
        return null;
    }
}
