/*
 * Inflates the avatar layout and checks for a CircleImageView with the avatar ID and an ImageView
 * with the checked_icon ID under a ConstraintLayout root, returning a binding that holds neither.
 * The avatar is looked up first, so its name is reported when both are missing. A wrong root type
 * throws ClassCastException only after both lookups pass.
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

import de.hdodenhof.circleimageview.CircleImageView;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class AvatarBinding implements ViewBinding {
  @NonNull
  public static AvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar;
      // The avatar ID is bound as the library's CircleImageView rather than a plain ImageView like
      // the checked icon below.
      CircleImageView avatar = ViewFinder.findChildView(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.checked_icon;
      ImageView checkedIcon = ViewFinder.findChildView(rootView, id);
      if (checkedIcon == null) {
        break missingId;
      }

      ConstraintLayout root = (ConstraintLayout) rootView;
      return new AvatarBinding();
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
