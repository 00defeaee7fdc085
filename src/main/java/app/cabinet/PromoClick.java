/*
 * Handles cabinet clicks. Type 0 opens the promo codes screen, and any other type passes the click
 * to the hosting activity when that activity implements Callback.
 */
package app.cabinet;

import android.view.View;

import app.promo.PromoFragmentFactory;

public final class PromoClick implements View.OnClickListener {
    public final int type;
    public final CabinetFragment fragment;

    public PromoClick(CabinetFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                CabinetFragment fragment = this.fragment;
                app.navigation3.AppRouter sessionManager = fragment.getSessionManager();
                sessionManager.e(new app.navigation4.FragmentScreen("promo_codes", PromoFragmentFactory.INSTANCE), true);
                return;
            }
            default: {
                CabinetFragment fragment = this.fragment;
                androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
                Callback callable = null;
                // getActivity can return null while the fragment is detached, and instanceof is
                // false for null. So nothing happens then, or when the activity does not implement
                // Callback.
                if (activity instanceof Callback) {
                    callable = (Callback) activity;
                }
                if (callable != null) {
                    // Callback.execute takes no arguments, so the activity decides the action
                    // itself.
                    callable.execute();
                    return;
                }
                return;
            }
        }
    }
}
