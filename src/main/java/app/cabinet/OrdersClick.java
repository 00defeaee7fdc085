/*
 * Handles cabinet clicks with three actions chosen by type. Type 0 clears the order notification
 * flag, opens the orders list and waits for its result. Type 1 starts the notifications activity.
 * Any other type opens the FAQ section with the activity's scope id.
 */
package app.cabinet;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import app.fragments.Screens;
import app.util2.CoreUtils;
import faq.FaqScreenFactory;

import com.caltetix.android.ui.notifications.NotificationsActivity;

public final class OrdersClick implements View.OnClickListener {
    public final int type;
    public final CabinetFragment fragment;

    public OrdersClick(CabinetFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                CabinetFragment fragment = this.fragment;
                SharedPreferences.Editor edit = fragment.getSharedPreferences().edit();
                // PrefsChangeListener also watches this key. It hides the red dots once this flag
                // and the chat flag are both false.
                edit.putBoolean("order_notifications_present", false);
                // apply writes the change to disk in the background, so navigation goes ahead
                // without waiting for the write.
                edit.apply();
                fragment.getSessionManager().e(Screens.INSTANCE.ordersListScreen(false), true);
                // A result posted under key_orders_list is handed to OrdersRefreshListener for
                // this fragment.
                CoreUtils.setFragmentResultListener(fragment, "key_orders_list", new OrdersRefreshListener(fragment));
                return;
            }
            case 1: {
                CabinetFragment fragment = this.fragment;
                int i = NotificationsActivity.DEFAULT_STATE;
                Context context = fragment.requireContext();
                // The notifications screen starts as its own activity from the fragment's context,
                // not through the session manager.
                fragment.startActivity(new Intent(context, NotificationsActivity.class));
                return;
            }
            default: {
                CabinetFragment fragment = this.fragment;
                app.navigation3.AppRouter sessionManager = fragment.getSessionManager();
                String scopeId = fragment.getRootBaseActivity().getScopeId();
                sessionManager.e(new app.navigation4.f_2("faq_section", new FaqScreenFactory(scopeId)), true);
                return;
            }
        }
    }
}
