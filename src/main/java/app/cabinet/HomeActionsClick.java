package app.cabinet;

import android.view.View;

import app.analytics5.ButtonClickEventBlock;
import app.auth2.AuthViewModel;
import app.map.DeliveryMapFragment;
import events.EventExtensionsKt;
import language.change.ChangeLanguageBottomSheet;
import installment.model.CydatoLimit;

public final class HomeActionsClick implements View.OnClickListener {
    public final int type;
    public final CabinetFragment fragment;

    public HomeActionsClick(CabinetFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // type picks the action: 0 opens the language sheet, 1 opens the Cydato link, and any
        // other value opens the delivery map.
        switch (this.type) {
            case 0: {
                CabinetFragment fragment = this.fragment;
                new ChangeLanguageBottomSheet().show(fragment.getChildFragmentManager(), "");
                return;
            }
            case 1: {
                CabinetFragment fragment = this.fragment;
                CydatoLimit cydatoLimit = (CydatoLimit) fragment.getViewModel().getCydatoLimitFlow().getValue();
                // With no limit loaded the click does nothing. In that case neither the opened
                // flag nor the analytics event is recorded.
                if (cydatoLimit != null) {
                    AuthViewModel viewModel = fragment.getViewModel();
                    AuthViewModel.cydatoOpened = true;
                    EventExtensionsKt.sendWithSetup(viewModel.getCardRepository().getTracker(), ButtonClickEventBlock.instance);
                    // The limit as the view model loads it (installment.model.CydatoLimit) carries
                    // one page URL and no separate cabinet URL, so that page is opened.
                    String cydatoLink = cydatoLimit.getWebViewUrl();
                    fragment.getAnalyticsTracker().accept(cydatoLink);
                    return;
                }
                return;
            }
            default: {
                CabinetFragment fragment = this.fragment;
                app.navigation3.AppRouter sessionManager = fragment.getSessionManager();
                String scopeId = fragment.getRootBaseActivity().getScopeId();
                sessionManager.e(DeliveryMapFragment.Companion.createScreen(scopeId), true);
                return;
            }
        }
    }
}
