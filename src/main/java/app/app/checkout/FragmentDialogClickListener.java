package app.checkout;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.f0_2;
import androidx.fragment.app.p0_2;

import app.base2.NavigationActivity;

/**
 * On click, applies i and then the attach op 7 to the fragment in one transaction. The dialog is
 * cancelled afterwards.
 */
public final class FragmentDialogClickListener implements DialogInterface.OnClickListener {
    public final f0_2 fragmentManager;
    public final boolean recreateActivity;
    public final Fragment fragment;
    public final Context mContext;

    public FragmentDialogClickListener(NavigationActivity context,
                                       Fragment fragment, f0_2 fragmentManager) {
        recreateActivity = false;
        mContext = context;
        this.fragmentManager = fragmentManager;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        Context context = mContext;
        uq.j_2.i(context, "$mContext");
        if (recreateActivity) {
            Activity activity = (Activity) context;
            activity.recreate();
        } else {
            // With a null fragmentManager no transaction is built, but the dialog is still
            // cancelled below.
            if (fragmentManager != null) {
                androidx.fragment.app.a_2 fragmentTransaction = new androidx.fragment.app.a_2(fragmentManager);
                Fragment fragment = this.fragment;
                uq.j_2.f(fragment);
                fragmentTransaction.i(fragment);
                // op 7 attaches the fragment again
                fragmentTransaction.b(new p0_2.a_2(7, fragment));
                fragmentTransaction.g();
            }
        }
        // Runs on every path, after the recreate or the transaction.
        dialog.cancel();
    }

}
