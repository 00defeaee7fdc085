/*
 * Binds the notification setting options screen: a LinearLayout root holding a centered toolbar,
 * an EventView and a RecyclerView for notification switches. inflate builds
 * R.layout.fragment_notfication_setting_options detached, optionally adds it to parent, and then
 * bind checks the three children in the order toolbar, event view, recycler. A failed lookup ends
 * in a NullPointerException carrying the resource name of the view not found, and the root is cast
 * to LinearLayout only after all three lookups succeed.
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

public final class FragmentNotficationSettingOptionsBinding implements a_2 {
  public final LinearLayout rootView;

  public final CenteredTitleToolbar toolbar;

  public final EventView eventView;

  public final RecyclerView notificationSwitchRecycler;

  public FragmentNotficationSettingOptionsBinding(LinearLayout rootView,
      CenteredTitleToolbar toolbar, EventView eventView, RecyclerView notificationSwitchRecycler) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.eventView = eventView;
    this.notificationSwitchRecycler = notificationSwitchRecycler;
  }

  /**
   * id holds the ID of the lookup in progress, so when control falls out of the labeled block the
   * message names that view; a layout lacking notification_switch_recycler fails with that name
   * even though the toolbar and event view were found.
   */
  public static FragmentNotficationSettingOptionsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.centered_toolbar;
      CenteredTitleToolbar toolbar = ViewFinder.findChildViewById(rootView, R.id.centered_toolbar);
      if (toolbar != null) {
        id = R.id.event_view;
        EventView eventView = ViewFinder.findChildViewById(rootView, R.id.event_view);
        if (eventView != null) {
          id = R.id.notification_switch_recycler;
          RecyclerView notificationSwitchRecycler = ViewFinder.findChildViewById(rootView, R.id.notification_switch_recycler);
          if (notificationSwitchRecycler != null) {
            return new FragmentNotficationSettingOptionsBinding((LinearLayout) rootView, toolbar, eventView, notificationSwitchRecycler);
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates with no parent and no attachment, so the returned rootView is not yet part of any
   * hierarchy.
   */
  public static FragmentNotficationSettingOptionsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * addView is called on parent only when attachToParent is true, so parent must be non-null in
   * that case.
   */
  public static FragmentNotficationSettingOptionsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_notfication_setting_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return FragmentNotficationSettingOptionsBinding.bind(root);
  }
}
