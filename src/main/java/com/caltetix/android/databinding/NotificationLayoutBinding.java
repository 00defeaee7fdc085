/*
 * Binds an inflated notification_layout tree to its root and five typed child views. inflate
 * creates the tree from the layout, optionally attaches it to a parent, and passes the root to
 * bind. bind looks up each child by id, throws at the first one that is absent, and builds the
 * binding from the views it found.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.ViewBinding;

import ru.mivevik.ui.components.CustomActionbar;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class NotificationLayoutBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout when the binding is built. A root of another
   * type throws ClassCastException only after all five children were found.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomActionbar actionBar;

  @NonNull
  public final LinearLayout emptyNotifications;

  @NonNull
  public final ProgressBar notificationProgressBar;

  @NonNull
  public final Button notificationsClear;

  @NonNull
  public final RecyclerView notificationsRecycler;

  public NotificationLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomActionbar actionBar, @NonNull LinearLayout emptyNotifications,
      @NonNull ProgressBar notificationProgressBar, @NonNull Button notificationsClear,
      @NonNull RecyclerView notificationsRecycler) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.emptyNotifications = emptyNotifications;
    this.notificationProgressBar = notificationProgressBar;
    this.notificationsClear = notificationsClear;
    this.notificationsRecycler = notificationsRecycler;
  }

  @NonNull
  public static NotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; attaching happens in the next step, so bind gets
    // the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.notification_layout, parent, false);
    if (attachToParent) {
      // If attachToParent is true but parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is then reported.
    int id;
    missingId: {
      // Checks run in the order action_bar, empty_notifications, notification_progressBar,
      // notifications_clear, notifications_recycler. If the first and last are both missing, only
      // action_bar appears in the message.
      id = R.id.action_bar;
      CustomActionbar actionBar = (CustomActionbar) ViewFinder.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.empty_notifications;
      LinearLayout emptyNotifications = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (emptyNotifications == null) {
        break missingId;
      }

      id = R.id.notification_progressBar;
      ProgressBar notificationProgressBar =
          (ProgressBar) ViewFinder.findChildViewById(rootView, id);
      if (notificationProgressBar == null) {
        break missingId;
      }

      id = R.id.notifications_clear;
      // A view under this id that is not a Button fails at the cast with ClassCastException, not
      // with the missing-view message.
      Button notificationsClear = (Button) ViewFinder.findChildViewById(rootView, id);
      if (notificationsClear == null) {
        break missingId;
      }

      id = R.id.notifications_recycler;
      RecyclerView notificationsRecycler =
          (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (notificationsRecycler == null) {
        break missingId;
      }

      return new NotificationLayoutBinding((ConstraintLayout) rootView, actionBar,
          emptyNotifications, notificationProgressBar, notificationsClear, notificationsRecycler);
    }
    // The message carries the full resource name of the missing id, for example one ending in
    // id/notifications_clear.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
