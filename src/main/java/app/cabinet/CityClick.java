/*
 * Handles cabinet clicks, with type choosing one of two actions. Type 0 logs a reviews click, then
 * opens either the reviews screen or the profile screen. Any other type opens the city list and
 * waits for the chosen city. Both paths navigate through the fragment's session manager, using the
 * root activity's scope id.
 */
package app.cabinet;

import android.view.View;

import app.fragments.Screens;
import app.fragments.ScopedListScreen;
import app.util2.CoreUtils;
import events.EventExtensionsKt;
import feedback.FragmentWithArgs;
import reviews.MyReviewsClickEvent;

public final class CityClick implements View.OnClickListener {
    public final int type;
    public final CabinetFragment fragment;

    public CityClick(CabinetFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                CabinetFragment fragment = this.fragment;
                EventExtensionsKt.sendWithSetup(fragment.getViewModel().getCardRepository().getTracker(), MyReviewsClickEvent.instance);
                // With permission, the user goes straight to the reviews screen. Otherwise the
                // profile screen opens instead, and the click is logged in both cases.
                if (fragment.getViewModel().getHasPermission()) {
                    app.navigation3.AppRouter sessionManager = fragment.getSessionManager();
                    String scopeId = fragment.getRootBaseActivity().getScopeId();
                    sessionManager.e(Screens.INSTANCE.myReviewsScreen(null, scopeId), true);
                    return;
                }
                app.navigation3.AppRouter sessionManager = fragment.getSessionManager();
                String scopeId = fragment.getRootBaseActivity().getScopeId();
                // The profile screen is built as a named f_2 screen whose FragmentWithArgs carries
                // the scope id and a true flag.
                sessionManager.e(new app.navigation4.f_2("profile", new FragmentWithArgs(scopeId, true)), true);
                return;
            }
            default: {
                CabinetFragment fragment = this.fragment;
                app.navigation3.AppRouter sessionManager = fragment.getSessionManager();
                String scopeId = fragment.getRootBaseActivity().getScopeId();
                sessionManager.e(new app.navigation4.f_2("cities", new ScopedListScreen(scopeId)), true);
                // The listener is registered on this fragment, so a result posted under
                // key_chosen_city is handed to CityChosenListener.
                CoreUtils.setFragmentResultListener(fragment, "key_chosen_city", new CityChosenListener(fragment));
                return;
            }
        }
    }
}
