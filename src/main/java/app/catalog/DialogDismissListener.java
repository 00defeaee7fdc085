/*
 * Cancels the dialog in every branch. The type only decides which companion or constant is read
 * first, and none of those values changes the result.
 */
package app.catalog;

import android.content.DialogInterface;

import app.productcard2.ProductCardFragment;

import com.caltetix.android.ui.notifications.NotificationsActivity;

import favorites.FavoritesFragment;

/** Cancels the dialog on click. */
public final class DialogDismissListener implements DialogInterface.OnClickListener{
    private final int type;

    public DialogDismissListener(int i) {
        this.type = i;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int i = type;
        // Types 0, 1 and 2 and any other value behave alike: the dialog is cancelled and nothing
        // else happens.
        switch (i) {

            case 0:
                CategoryFragment.Companion companion = CategoryFragment.Companion;
                dialog.cancel();
            return;
            case 1:
                int state = NotificationsActivity.DEFAULT_STATE;
                dialog.cancel();
                return;
            case 2:
                int requestCode = FavoritesFragment.REQUEST_CODE_NONE;
                dialog.cancel();
                return;
            default:
                ProductCardFragment.Companion companion2 = ProductCardFragment.Companion;
                dialog.cancel();
        }
    }
}
