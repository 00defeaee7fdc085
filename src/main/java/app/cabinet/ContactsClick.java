package app.cabinet;

import android.view.View;

import app.auth2.AuthViewModel;
import app.fragments.Screens;
import app.sheet.ContactsSheet;
import chat.ChatListScreenFactory;
import flags.FeatureFlags;

public final class ContactsClick implements View.OnClickListener {
    public final int type;
    public final CabinetFragment fragment;

    public ContactsClick(CabinetFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // type 0 shows the contacts sheet; any other value opens the chat list screen.
        switch (this.type) {
            case 0: {
                CabinetFragment fragment = this.fragment;
                CabinetFragment.Companion companion = CabinetFragment.companion;
                uq.j_2.i(fragment, "this$0");
                // The screen size is stored before the sheet is built. The sheet gets the login
                // state as it is at click time, with false as its second argument.
                AuthViewModel viewModel = fragment.getViewModel();
                String screenSizeString = fragment.getScreenSizeString();
                viewModel.getClass();
                AuthViewModel.setScreenSize(screenSizeString);
                ContactsSheet.Companion sheetCompanion = ContactsSheet.companion;
                boolean invoke = fragment.getViewModel().isLoggedIn.invoke();
                sheetCompanion.getClass();
                ContactsSheet.Companion.newInstance(invoke, false).O0(fragment.O(), "ContactsBottomSheet");
                return;
            }
            default: {
                CabinetFragment fragment = this.fragment;
                CabinetFragment.Companion companion = CabinetFragment.companion;
                uq.j_2.i(fragment, "this$0");
                qc.m_2 sessionManager = fragment.getSessionManager();
                FeatureFlags featureFlags = Screens.featureFlags;
                sessionManager.e(new rc.f_2("chat_list", ChatListScreenFactory.instance), true);
                return;
            }
        }
    }
}
