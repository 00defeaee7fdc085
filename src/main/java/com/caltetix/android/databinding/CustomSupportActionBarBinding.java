/*
 * Inflates custom_support_action_bar and requires an action bar title TextView and an on-back
 * ImageButton. It then confirms a ConstraintLayout root. A missing child throws a
 * NullPointerException naming it, and a successful bind returns an instance with no view
 * references.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import p7.a_2;

import uz.uzum.app.R;

import wg.w0_2;

public final class CustomSupportActionBarBinding implements a_2 {
  public static CustomSupportActionBarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CustomSupportActionBarBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.custom_support_action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CustomSupportActionBarBinding bind(View rootView) {
    int id;
    // The title is checked before the back button, so when both are missing the message names
    // action_bar_title.
    missingId: {
      id = R.id.action_bar_title;
      TextView actionBarTitle = (TextView) w0_2.o(rootView, id);
      if (actionBarTitle == null) {
        break missingId;
      }

      id = R.id.on_back_button;
      // The back view must be an ImageButton, or the cast throws ClassCastException before the
      // null check.
      ImageButton onBackButton = (ImageButton) w0_2.o(rootView, id);
      if (onBackButton == null) {
        break missingId;
      }

      ConstraintLayout root = (ConstraintLayout) rootView;

      return new CustomSupportActionBarBinding();
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
