/*
 * Inflates the age_dialog layout and checks for an ImageView with the image ID under a
 * ConstraintLayout root, returning an empty binding once both hold. A failed lookup throws a
 * NullPointerException naming the ID. A different root type throws ClassCastException from the
 * cast.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBinding;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class AgeDialogBinding implements ViewBinding {
  @NonNull
  public static AgeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.age_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgeDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      // The same image ID is bound as a LinearLayout in the attachment bottom sheet. R.id entries
      // are shared across layouts, so the ImageView type here follows age_dialog alone.
      ImageView image = ViewFinder.findChildView(rootView, id);
      if (image == null) {
        break missingId;
      }

      ConstraintLayout root = (ConstraintLayout) rootView;
      return new AgeDialogBinding();
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
