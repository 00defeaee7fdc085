/*
 * Inflates badge_with_description and confirms two TextViews, badge_title then description, under
 * a ConstraintLayout root, then returns a binding that keeps neither. A missing one throws a
 * NullPointerException naming its ID, and badge_title is reported first when both are gone. A root
 * of another type throws ClassCastException.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBinding;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class BadgeWithDescriptionBinding implements ViewBinding {
  @NonNull
  public static BadgeWithDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadgeWithDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.badge_with_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadgeWithDescriptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.badge_title;
      TextView badgeTitle = ViewFinder.findChildView(rootView, id);
      if (badgeTitle == null) {
        break missingId;
      }

      // The description ID is a single R.id entry shared across layouts; this lookup only requires
      // it to be a TextView inside badge_with_description.
      id = R.id.description;
      TextView description = ViewFinder.findChildView(rootView, id);
      if (description == null) {
        break missingId;
      }

      ConstraintLayout root = (ConstraintLayout) rootView;
      return new BadgeWithDescriptionBinding();
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
