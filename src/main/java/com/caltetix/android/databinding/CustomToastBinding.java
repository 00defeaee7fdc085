/*
 * Inflates custom_toast, requires its toast_text TextView and a ConstraintLayout root, and throws
 * a NullPointerException with the resource name when the text view is absent.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import p7.a_2;

import uz.uzum.app.R;

import wg.w0_2;

public final class CustomToastBinding implements a_2 {
  public static CustomToastBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CustomToastBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching needs a non-null parent because addView is
    // called on it.
    View root = inflater.inflate(R.layout.custom_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CustomToastBinding bind(View rootView) {
    int id;
    // There is a single check, so any failure message names toast_text.
    missingId: {
      id = R.id.toast_text;
      TextView toastText = (TextView) w0_2.o(rootView, id);
      if (toastText == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException after the text check has passed.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new CustomToastBinding();
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
