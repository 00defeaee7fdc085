/*
 * Wraps the googlepay_button layout, whose root must be a RelativeLayout, and looks up no
 * children. The inflate overloads inflate the layout and optionally add it to a parent before
 * passing the root to bind, which only checks for null and casts.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding.ViewBinding;

import uz.uzum.app.R;

public final class GooglepayButtonBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public GooglepayButtonBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static GooglepayButtonBinding bind(@NonNull View rootView) {
    // An explicit null check gives a NullPointerException named "rootView" even though the
    // parameter is annotated NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is any type other than RelativeLayout.
    return new GooglepayButtonBinding((RelativeLayout) rootView);
  }

  @NonNull
  public static GooglepayButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GooglepayButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand, so the same root reaches bind either
    // way.
    View root = inflater.inflate(R.layout.googlepay_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
