/*
 * Inflates attachment_item and checks that it holds an ImageView with the attachment ID and an
 * ImageButton with the remove_attachment ID inside a ConstraintLayout root; the returned binding
 * keeps neither. If both are missing, only attachment is reported, because the lookups stop at the
 * first null.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBinding;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class AttachmentItemBinding implements ViewBinding {
  @NonNull
  public static AttachmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.attachment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachmentItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.attachment;
      ImageView attachment = ViewFinder.findChildView(rootView, id);
      if (attachment == null) {
        break missingId;
      }

      id = R.id.remove_attachment;
      ImageButton removeAttachment = ViewFinder.findChildView(rootView, id);
      if (removeAttachment == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, and only after both children were
      // found.
      ConstraintLayout root = (ConstraintLayout) rootView;
      return new AttachmentItemBinding();
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
