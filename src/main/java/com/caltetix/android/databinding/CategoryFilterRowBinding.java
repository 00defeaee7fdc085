/*
 * Validates the category_filter_row layout: bind requires category_radio_button, then
 * category_title, and a ConstraintLayout root, and returns a binding that holds no view
 * references. Both inflate overloads route through bind.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import p7.a_2;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class CategoryFilterRowBinding implements a_2 {
  @NonNull
  public static CategoryFilterRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryFilterRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view to parent itself, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.category_filter_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryFilterRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.category_radio_button;
      ImageButton categoryRadioButton = ViewFinder.findView(rootView, id);
      if (categoryRadioButton == null) {
        break missingId;
      }

      id = R.id.category_title;
      TextView categoryTitle = ViewFinder.findView(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      // The root view is expected to be a ConstraintLayout
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;
      // Reached only when both IDs exist and the root cast above succeeds; a wrong root type
      // throws ClassCastException rather than the NullPointerException below.
      return new CategoryFilterRowBinding();
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
