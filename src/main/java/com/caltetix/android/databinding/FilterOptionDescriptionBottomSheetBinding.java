/*
 * Inflates or wraps the filter option description bottom sheet and verifies its close button,
 * title, text and scroll view by ID. The binding keeps none of them. Callers therefore get only
 * confirmation that the layout has all four views and a CoordinatorLayout root. Any missing ID
 * raises NullPointerException with its resource name.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import binding.ViewBinding;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class FilterOptionDescriptionBottomSheetBinding implements ViewBinding {
  @NonNull
  public static FilterOptionDescriptionBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterOptionDescriptionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating with false, so parent may be null only
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.filter_option_description_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterOptionDescriptionBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup share one exit. break leaves id holding the
    // missing ID, for example R.id.scroll when only the scroll view is absent, and getResourceName
    // turns it into the readable name for the message.
    missingId: {
      id = R.id.filter_option_description_close;
      ImageButton filterOptionDescriptionClose = ViewFinder.findChildViewById(rootView, id);
      if (filterOptionDescriptionClose == null) {
        break missingId;
      }

      id = R.id.filter_option_description_text;
      TextView filterOptionDescriptionText = ViewFinder.findChildViewById(rootView, id);
      if (filterOptionDescriptionText == null) {
        break missingId;
      }

      id = R.id.filter_option_description_title;
      TextView filterOptionDescriptionTitle = ViewFinder.findChildViewById(rootView, id);
      if (filterOptionDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewFinder.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // The root view must be a CoordinatorLayout.
      CoordinatorLayout root = (CoordinatorLayout) rootView;
      return new FilterOptionDescriptionBottomSheetBinding();
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
