/*
 * Dispatches a dialog click by type, and the target must be the matching object. Type 0 expects a
 * CategoryFragment, 1 a NotificationsActivity, and any other value a FavoritesFragment. Each
 * branch cancels the dialog as well as doing its own action.
 */
package app.catalog;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import com.caltetix.android.ui.notifications.NotificationsActivity;

import favorites.FavoritesFragment;

import app.notifications3.NotificationsViewModel;
import app.notifications3.HideAllNotificationsJob;

import util3.ViewFinder;

import java.util.ArrayList;

import ru.mivevik.feature.notifications.domain.model.NotificationsResponsePayload;

/** Click handler shared by several confirmation dialogs. */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    private final int type;
    private final Object target;

    public DialogClickListener(int n, Object target) {
        this.type = n;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int n = type;
        Object target = this.target;
        switch (n) {

            case 0:
                CategoryFragment.Companion companion = CategoryFragment.Companion;

                FragmentActivity host = ((CategoryFragment) target).getActivity();
                CategoryFragment.Callbacks callbacks5 = null;
                // Only a host activity that implements Callbacks is told of the confirmation;
                // otherwise the dialog just closes.
                if (host instanceof CategoryFragment.Callbacks) {
                    callbacks5 = (CategoryFragment.Callbacks) host;
                }
                if (callbacks5 != null) {
                    callbacks5.onDialogConfirmed();
                }
                dialog.cancel();
            return;
            case 1 :
                NotificationsActivity activity = (NotificationsActivity) target;
                int state = NotificationsActivity.DEFAULT_STATE;

                NotificationsViewModel viewModel = activity.getViewModel();
                ArrayList<NotificationsResponsePayload> list = activity.getNotifications();

                boolean isListNullOrEmpty = list == null || list.isEmpty();

                // The hide job runs through the view model only for a non-empty list, so nothing
                // is launched when there are no notifications.
                if (!isListNullOrEmpty) {
                    ViewFinder.launch(viewModel, (scope, continuation) -> new HideAllNotificationsJob(list, viewModel).invoke(continuation));
                }
                dialog.cancel();
                return;
            default:
                FavoritesFragment favorites = (FavoritesFragment) target;
                int requestCode = FavoritesFragment.REQUEST_CODE_NONE;
                // Here the dialog is cancelled before loading starts, while the other branches act
                // first and cancel afterwards.
                dialog.cancel();
                favorites.checkConnectionAndLoad();
        }
    }
}
