/*
 * Handles cabinet clicks with two actions chosen by type. Type 0 stores the device screen
 * resolution and shows the contacts bottom sheet. Any other type opens the chat list screen
 * through the session manager.
 */
package app.cabinet;

import android.view.View;

import app.auth2.AuthViewModel;
import app.fragments.Screens;
import app.sheet.ContactsSheet;
import chat.ChatListScreenFactory;

public final class ContactsClick implements View.OnClickListener {
    public final int type;
    public final CabinetFragment fragment;

    public ContactsClick(CabinetFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                CabinetFragment fragment = this.fragment;
                AuthViewModel viewModel = fragment.getViewModel();
                String screenSizeString = com.telsatro.keanalytics.ext.GetAnalyticsScreenResolutionKt.getAnalyticsScreenResolution(fragment.requireContext());
                // The resolution string goes through a static setter on AuthViewModel and is
                // stored before the sheet appears.
                AuthViewModel.setScreenSize(screenSizeString);
                boolean invoke = fragment.getViewModel().isLoggedIn().invoke();
                // The sheet gets the login state, read at click time, and a fixed false flag. The
                // tag ContactsBottomSheet identifies it in the child fragment manager.
                ContactsSheet.Companion.newInstance(invoke, false).show(fragment.getChildFragmentManager(), "ContactsBottomSheet");
                return;
            }
            default: {
                CabinetFragment fragment = this.fragment;
                app.navigation3.AppRouter sessionManager = fragment.getSessionManager();
                // The chat list is opened as a FragmentScreen named chat_list, built by the shared
                // ChatListScreenFactory instance.
                sessionManager.e(new app.navigation4.FragmentScreen("chat_list", ChatListScreenFactory.instance), true);
                return;
            }
        }
    }
}
