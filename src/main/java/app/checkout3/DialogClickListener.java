/*
 * Handles dialog button clicks, with type choosing how the dialog closes. Type 0 cancels it, and
 * any other type dismisses it.
 */
package app.checkout3;

import checkout.CheckoutFragment;

import android.content.DialogInterface;

import app.orders.OrdersContainerFragment;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int type;

    public DialogClickListener(int type) {
        this.type = type;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            case 0:
                CheckoutFragment.Companion companion = CheckoutFragment.Companion;
                // cancel runs any OnCancelListener set on the dialog before dismissing it. The
                // plain dismiss in the other branch does not.
                dialogInterface.cancel();
                return;
            default:
                OrdersContainerFragment.Companion factory = OrdersContainerFragment.Companion;
                dialogInterface.dismiss();
                return;
        }
    }
}
