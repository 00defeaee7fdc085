/*
 * Listens for editor actions on a checkout text field. It logs a promo code click event when the
 * keyboard action is Done and reports the action as handled only then.
 */
package app.checkout3;

import checkout.CheckoutFragment;

import android.view.KeyEvent;
import android.widget.TextView;

import events.EventExtensionsKt;

public final class AddressEditorActionListener implements TextView.OnEditorActionListener {
    public final CheckoutFragment fragment;

    public AddressEditorActionListener(CheckoutFragment checkoutFragment) {
        this.fragment = checkoutFragment;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        boolean handled;
        CheckoutFragment.Companion companion = CheckoutFragment.Companion;
        CheckoutFragment fragment = this.fragment;
        uq.j_2.i(fragment, "this$0");
        // 6 is EditorInfo.IME_ACTION_DONE. For any other action the method returns false, so the
        // system's default handling for that action still runs.
        if (i == 6) {
            EventExtensionsKt.sendWithSetup(fragment.getCheckoutLogger().getStateHolder(), PromoCodeClickEvent.INSTANCE);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
