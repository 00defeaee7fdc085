/*
 * Checks that an inflated notifications_item_layout tree contains six required children and has a
 * ConstraintLayout root. inflate creates the tree, optionally attaches it to a parent, and then
 * calls bind. bind looks up each id in a fixed order and throws at the first one that is absent.
 * The class declares no fields.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBinding;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class NotificationsItemLayoutBinding implements ViewBinding {
  @NonNull
  public static NotificationsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root; the parent only supplies layout
    // params, and attaching happens below.
    View root = inflater.inflate(R.layout.notifications_item_layout, parent, false);
    if (attachToParent) {
      // If attachToParent is true but parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationsItemLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is then reported.
    int id;
    missingId: {
      // Each lookup in this block makes its id required, even though the views found are held only
      // in locals.
      id = R.id.linear;
      LinearLayout linear = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.notifications_item_layout_arrow;
      ImageView notificationsItemLayoutArrow =
          (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (notificationsItemLayoutArrow == null) {
        break missingId;
      }

      id = R.id.notifications_item_layout_date;
      TextView notificationsItemLayoutDate = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (notificationsItemLayoutDate == null) {
        break missingId;
      }

      id = R.id.notifications_item_layout_description;
      TextView notificationsItemLayoutDescription =
          (TextView) ViewFinder.findChildViewById(rootView, id);
      if (notificationsItemLayoutDescription == null) {
        break missingId;
      }

      id = R.id.notifications_item_layout_image;
      ImageView notificationsItemLayoutImage =
          (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (notificationsItemLayoutImage == null) {
        break missingId;
      }

      id = R.id.notifications_item_layout_title;
      TextView notificationsItemLayoutTitle = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (notificationsItemLayoutTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout. It runs after
      // all six lookups, so a missing child is reported before a wrong root type.
      ConstraintLayout themeRow = (ConstraintLayout) rootView;

      // The object is built with the class's default constructor and stores nothing from the
      // lookups above.
      return new NotificationsItemLayoutBinding();
    }
    // getResourceName gives the full package:id/entry name for the message. It throws
    // Resources.NotFoundException instead if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
