/*
 * Binds the notification settings screen, whose LinearLayout root contains a centered toolbar, an
 * EventView and a RecyclerView of notification settings. Both inflate overloads inflate
 * R.layout.fragment_notification_settings with attachToRoot false, add the view to parent only on
 * request, and hand the new root to bind. bind fetches centered_toolbar, event_view and
 * notification_settings_recycler in turn, and a binding is built only when all three are present.
 */
package ru.mivevik.feature.settings.notifications.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import p7.a_2;

import ru.mivevik.ui.components.CenteredTitleToolbar;
import ru.mivevik.ui.components.EventView;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class FragmentNotificationSettingsBinding implements a_2 {
  public final LinearLayout rootView;

  public final CenteredTitleToolbar toolbar;

  public final EventView eventView;

  public final RecyclerView notificationSettingsRecycler;

  public FragmentNotificationSettingsBinding(LinearLayout rootView,
      CenteredTitleToolbar toolbar, EventView eventView, RecyclerView notificationSettingsRecycler) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.eventView = eventView;
    this.notificationSettingsRecycler = notificationSettingsRecycler;
  }

  /**
   * Before each lookup id is overwritten with the ID about to be searched, so the error path after
   * the labeled block reports the first missing view; if event_view is absent,
   * notification_settings_recycler is never searched. A root that is not a LinearLayout passes the
   * lookups and then fails at the cast with ClassCastException.
   */
  public static FragmentNotificationSettingsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.centered_toolbar;
      CenteredTitleToolbar toolbar = ViewFinder.findChildViewById(rootView, R.id.centered_toolbar);
      if (toolbar != null) {
        id = R.id.event_view;
        EventView eventView = ViewFinder.findChildViewById(rootView, R.id.event_view);
        if (eventView != null) {
          id = R.id.notification_settings_recycler;
          RecyclerView notificationSettingsRecycler = ViewFinder.findChildViewById(rootView, R.id.notification_settings_recycler);
          if (notificationSettingsRecycler != null) {
            return new FragmentNotificationSettingsBinding((LinearLayout) rootView, toolbar, eventView, notificationSettingsRecycler);
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FragmentNotificationSettingsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating detached and adding afterwards keeps root pointing at the inflated layout, since
   * LayoutInflater returns the parent instead when attachToRoot is true, so bind works on the
   * layout itself rather than on parent.
   */
  public static FragmentNotificationSettingsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_notification_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return FragmentNotificationSettingsBinding.bind(root);
  }
}
