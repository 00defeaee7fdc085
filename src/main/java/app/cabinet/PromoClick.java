package app.cabinet;

import android.view.View;

import app.promo.PromoCodesFragment;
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
        // type 0 opens the promo codes screen; any other value delegates to the hosting object.
        switch (this.type) {
            case 0: {
                CabinetFragment fragment = this.fragment;
                CabinetFragment.Companion companion = CabinetFragment.companion;
                uq.j_2.i(fragment, "this$0");
                qc.m_2 sessionManager = fragment.getSessionManager();
                PromoCodesFragment.Companion.getClass();
                sessionManager.e(new rc.f_2("promo_codes", PromoFragmentFactory.instance), true);
                return;
            }
            default: {
                CabinetFragment fragment = this.fragment;
                CabinetFragment.Companion companion = CabinetFragment.companion;
                uq.j_2.i(fragment, "this$0");
                androidx.fragment.app.v_2 activity = fragment.N();
                // If the object from N() is null or not a Callable, the click does nothing;
                // otherwise execute() runs.
                Callable callable = null;
                if (activity instanceof Callable) {
                    callable = (Callable) activity;
                }
                if (callable != null) {
                    callable.execute();
                    return;
                }
                return;
            }
        }
    }
}
