/*
 * Attaches the custom_feedback_action_bar content to a required parent and exposes the back button
 * and title, with rootView set to that parent. inflate rejects a null parent, inflates in
 * attaching mode and passes the parent to bind. bind reports the first missing child id through a
 * NullPointerException.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import p7.a_2;

import uz.uzum.app.R;

import wg.w0_2;

public final class CustomFeedbackActionBarBinding implements a_2 {
  /** The parent the layout was merged into. */
  public final View rootView;

  public final ImageButton backButton;

  public final TextView title;

  public CustomFeedbackActionBarBinding(View rootView, ImageButton backButton, TextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.title = title;
  }

  public static CustomFeedbackActionBarBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The content is attached to parent here, so parent is the view handed to bind and stored as
    // rootView.
    inflater.inflate(R.layout.custom_feedback_action_bar, parent);
    return bind(parent);
  }

  public static CustomFeedbackActionBarBinding bind(View rootView) {
    int id;
    missingId: {
      // The back button is checked before the title, so when both are absent the message names
      // back_button.
      id = R.id.back_button;
      ImageButton backButton = (ImageButton) w0_2.o(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) w0_2.o(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is whatever view bind was given, which is the parent when bind is reached through
      // inflate.
      return new CustomFeedbackActionBarBinding(rootView, backButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
