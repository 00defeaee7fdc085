/*
 * Inflates the activity_request layout and gathers its email field, close button and submit
 * button, together with the root ConstraintLayout. Both inflate overloads end in bind. bind tries
 * seven IDs in a fixed order and stops at the first lookup that returns null, throwing a
 * NullPointerException that names that resource. The header, description, request header and text
 * input layout must be present for bind to succeed, but only the four kept views reach the
 * constructor.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;

import binding.ViewBinding;

import ru.mivevik.ui.components.MeizuTextInputEditText;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class ActivityRequestBinding implements ViewBinding {
  @NonNull
  public final MeizuTextInputEditText emailField;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button submitButton;

  public ActivityRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull MeizuTextInputEditText emailField, @NonNull ImageButton closeButton,
      @NonNull Button submitButton) {
    this.rootView = rootView;
    this.emailField = emailField;
    this.closeButton = closeButton;
    this.submitButton = submitButton;
  }

  @NonNull
  public static ActivityRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root rather than the parent,
    // and bind always receives that root. When a parent is given it only supplies layout params,
    // and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_request, parent, false);
    if (attachToParent) {
      // An attachToParent of true needs a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRequestBinding bind(@NonNull View rootView) {
    // After a break, id still holds the ID of the lookup that failed, and that is the ID the
    // message below reports.
    int id;
    missingId: {
      id = R.id.email_field;
      MeizuTextInputEditText emailField = ViewFinder.findChildView(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.email_text_input_layout;
      TextInputLayout emailTextInputLayout = ViewFinder.findChildView(rootView, id);
      if (emailTextInputLayout == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewFinder.findChildView(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.request_close_button;
      ImageButton closeButton = ViewFinder.findChildView(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.request_description;
      TextView requestDescription = ViewFinder.findChildView(rootView, id);
      if (requestDescription == null) {
        break missingId;
      }

      id = R.id.request_header;
      LinearLayout requestHeader = ViewFinder.findChildView(rootView, id);
      if (requestHeader == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = ViewFinder.findChildView(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The cast runs only once all seven views were found, so a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new ActivityRequestBinding((ConstraintLayout) rootView, emailField, closeButton,
          submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
