/*
 * Inflates custom_dialog_for_banner and only checks that the root is a non-null ConstraintLayout.
 * No child lookups happen, so bind never reports a missing view id.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import p7.a_2;

import uz.uzum.app.R;

public final class CustomDialogForBannerBinding implements a_2 {
  public static CustomDialogForBannerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CustomDialogForBannerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_dialog_for_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CustomDialogForBannerBinding bind(View rootView) {
    // The explicit check gives a NullPointerException labelled "rootView" before the cast. A
    // non-null root of another type throws ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ConstraintLayout root = (ConstraintLayout) rootView;

    return new CustomDialogForBannerBinding();
  }
}
