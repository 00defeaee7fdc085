/*
 * Inflates activity_with_empty_container and verifies it before handing back a binding with no
 * fields. bind needs a child with the container ID, or it throws a NullPointerException naming
 * that ID. It also needs a ConstraintLayout root, or the cast throws ClassCastException.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBinding;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class ActivityWithEmptyContainerBinding implements ViewBinding {
  @NonNull
  public static ActivityWithEmptyContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithEmptyContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps the return value the inflated root, which bind expects;
    // attaching happens afterwards through addView, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_with_empty_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithEmptyContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewFinder.findChildView(rootView, id);
      if (container == null) {
        break missingId;
      }

      ConstraintLayout root = (ConstraintLayout) rootView;
      return new ActivityWithEmptyContainerBinding();
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
