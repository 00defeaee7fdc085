/*
 * Backs a dialog button that rebuilds one fragment of a NavigationActivity. The context, fragment
 * and manager are fixed at construction, and onClick reads only these fields.
 */
package app.checkout;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.base2.NavigationActivity;

/**
 * On click, detaches and attaches the fragment again in one transaction, so it is built anew. The dialog is
 * cancelled afterwards.
 */
public final class FragmentDialogClickListener implements DialogInterface.OnClickListener {
    public final FragmentManager fragmentManager;
    public final boolean recreateActivity;
    public final Fragment fragment;
    public final Context mContext;

    public FragmentDialogClickListener(NavigationActivity context,
                                       Fragment fragment, FragmentManager fragmentManager) {
        recreateActivity = false;
        mContext = context;
        this.fragmentManager = fragmentManager;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        Context context = mContext;
        if (recreateActivity) {
            Activity activity = (Activity) context;
            activity.recreate();
        } else {
            // With a null manager nothing is rebuilt, but the dialog is still cancelled below.
            if (fragmentManager != null) {
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                Fragment fragment = this.fragment;
                fragmentTransaction.detach(fragment);
                // attaches the fragment again
                fragmentTransaction.attach(fragment);
                // commit schedules the transaction rather than running it at once, so the rebuild
                // happens after this handler returns and after the dialog is cancelled. Detaching
                // and attaching in one transaction tears down and recreates the fragment's view
                // while the fragment stays in the manager.
                fragmentTransaction.commit();
            }
        }
        dialog.cancel();
    }

}
