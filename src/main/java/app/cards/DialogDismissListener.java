/*
 * Closes the dialog for any button. Action 1 uses cancel(), which also fires the dialog's cancel
 * listener. Action 0 and every other value use dismiss().
 */
package app.cards;

import android.content.DialogInterface;

import app.address.ui.SelectAddressFragment;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final int action;

    public DialogDismissListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.action) {
            case 0:
                dialogInterface.dismiss();
                return;
            case 1:
                dialogInterface.cancel();
                return;
            default:
                SelectAddressFragment.Companion companion = SelectAddressFragment.Companion;
                dialogInterface.dismiss();
                return;
        }
    }
}
