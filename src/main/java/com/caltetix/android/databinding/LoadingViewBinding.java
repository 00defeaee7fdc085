/*
 * Wraps the loading_view layout, checking only that its root is a non-null LinearLayout. It looks
 * up no children and keeps no references.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding.ViewBinding;

import uz.uzum.app.R;

public final class LoadingViewBinding implements ViewBinding {

  @NonNull
  public static LoadingViewBinding bind(@NonNull View rootView) {
    // This throws a NullPointerException named "rootView" before the cast can run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view must be a LinearLayout.
    LinearLayout loadingRoot = (LinearLayout) rootView;
    // bind only returns once the cast above has succeeded, so reaching this line means the root
    // was a LinearLayout.
    return new LoadingViewBinding();
  }

  @NonNull
  public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for addView to run.
    View root = inflater.inflate(R.layout.loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
