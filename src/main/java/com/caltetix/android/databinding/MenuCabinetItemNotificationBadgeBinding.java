/*
 * Validates the menu_cabinet_item_notification_badge layout. It requires a FrameLayout root
 * containing an EqualWidthHeightTextView with ID badge_count. The inflate overloads inflate and
 * optionally attach the layout, then bind checks the child before the root type and returns a
 * binding with no references.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding.ViewBinding;

import ru.mivevik.ui.components.EqualWidthHeightTextView;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class MenuCabinetItemNotificationBadgeBinding implements ViewBinding {

  @NonNull
  public static MenuCabinetItemNotificationBadgeBinding bind(@NonNull View rootView) {
    // This lookup runs before the root cast, so a missing badge is reported even when the root has
    // the wrong type.
    EqualWidthHeightTextView badgeCount = ViewFinder.findChildViewById(rootView, R.id.badge_count);
    if (badgeCount == null) {
      String missingId = rootView.getResources().getResourceName(R.id.badge_count);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root view must be a FrameLayout.
    FrameLayout badgeRoot = (FrameLayout) rootView;
    // The badge view is not kept, so the result carries no state.
    return new MenuCabinetItemNotificationBadgeBinding();
  }

  @NonNull
  public static MenuCabinetItemNotificationBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuCabinetItemNotificationBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.menu_cabinet_item_notification_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
