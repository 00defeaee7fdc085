/*
 * Closes the clicked dialog, choosing cancel or dismiss by the action fixed at construction.
 */
package app.checkout;

import android.content.DialogInterface;

public final class DialogButtonClickListener implements DialogInterface.OnClickListener {
    public final int action;

    public DialogButtonClickListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        switch (action) {
            // Action 0 cancels, which also fires the dialog's cancel listener; any other value,
            // negatives included, only dismisses.
            case 0: {
                dialog.cancel();
                break;
            }

            default: {
                dialog.dismiss();
                break;
            }
        }
    }

}
