/*
 * Handles cabinet clicks. Type 0 signs the user out through the auth view model, and any other
 * type opens the profile screen through the session manager.
 */
package app.cabinet;

import android.view.View;

import app.auth2.AuthViewModel;
import app.auth2.SignOutCoroutine;
import app.profile.ProfileFragmentFactory;
import util3.ViewFinder;

public final class ProfileClick implements View.OnClickListener {
    public final int type;
    public final CabinetFragment fragment;

    public ProfileClick(CabinetFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                CabinetFragment fragment = this.fragment;
                AuthViewModel viewModel = fragment.getViewModel();
                // ViewFinder.launch gets the view model and a lambda taking a scope and a
                // continuation. Each click makes a new SignOutCoroutine around the view model and
                // calls its signOut.
                ViewFinder.launch(viewModel, (scope, continuation) -> new SignOutCoroutine(viewModel).signOut(continuation));
                return;
            }
            default: {
                CabinetFragment fragment = this.fragment;
                app.navigation3.AppRouter sessionManager = fragment.getSessionManager();
                // The profile screen is a FragmentScreen named profile, built by the
                // ProfileFragmentFactory singleton.
                sessionManager.e(new app.navigation4.FragmentScreen("profile", ProfileFragmentFactory.INSTANCE), true);
                return;
            }
        }
    }
}
