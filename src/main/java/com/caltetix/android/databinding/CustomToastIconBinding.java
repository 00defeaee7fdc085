/*
 * Inflates custom_toast_icon with the same single toast_text check as CustomToastBinding, but
 * requires a LinearLayout root instead of a ConstraintLayout.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import p7.a_2;

import uz.uzum.app.R;

import wg.w0_2;

public final class CustomToastIconBinding implements a_2 {
  public static CustomToastIconBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CustomToastIconBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. addView attaches, and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.custom_toast_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CustomToastIconBinding bind(View rootView) {
    int id;
    // When toast_text is absent, id is left at R.id.toast_text and the message below names it.
    missingId: {
      id = R.id.toast_text;
      TextView toastText = (TextView) w0_2.o(rootView, id);
      if (toastText == null) {
        break missingId;
      }

      // A non-LinearLayout root throws ClassCastException, even though the text view was found.
      LinearLayout root = (LinearLayout) rootView;

      return new CustomToastIconBinding();
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
