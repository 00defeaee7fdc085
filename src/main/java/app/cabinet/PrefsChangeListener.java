/*
 * Keeps the cabinet's red notification dots in step with two boolean preference flags. It reacts
 * only when one of those two keys changes.
 */
package app.cabinet;

import android.content.SharedPreferences;
import android.view.View;

public final class PrefsChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final CabinetFragment fragment;

    public PrefsChangeListener(CabinetFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.content.SharedPreferences.OnSharedPreferenceChangeListener
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        CabinetFragment fragment = this.fragment;
        // Objects.equals keeps a null key from throwing, and a change to any other key is ignored.
        if (java.util.Objects.equals(str, "order_notifications_present") || java.util.Objects.equals(str, "chat_notifications_present")) {
            boolean ordersPresent = sharedPreferences.getBoolean("order_notifications_present", false);
            boolean chatsPresent = sharedPreferences.getBoolean("chat_notifications_present", false);
            // A set chat flag shows the chat dot. An order flag on its own changes nothing here,
            // so this listener never turns the orders dot on.
            if (chatsPresent) {
                fragment.setRedDotChatsVisible(true);
            }
            // Both dots are cleared only when both flags are false (8 is View.GONE). For example,
            // orders true with chats false leaves the dots as they were.
            if (!chatsPresent && !ordersPresent) {
                View redDotOrders = fragment.getBinding().redDotOrders;
                redDotOrders.setVisibility(8);
                fragment.setRedDotChatsVisible(false);
            }
        }
    }
}
