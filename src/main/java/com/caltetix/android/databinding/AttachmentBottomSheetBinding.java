/*
 * Inflates attachment_bottom_sheet and requires three LinearLayout children, image,
 * item_from_favorites and item_from_shop, under a ConstraintLayout root. Once they are found it
 * returns a binding that stores none of them. Lookups go in that order, and the first one that
 * returns null is named in the thrown NullPointerException.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBinding;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class AttachmentBottomSheetBinding implements ViewBinding {
  @NonNull
  public static AttachmentBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachmentBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.attachment_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachmentBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      // Here the image ID is expected to be a LinearLayout, not an ImageView as in age_dialog.
      // Because IDs are shared across layouts, changing its type in this layout affects only this
      // binding.
      LinearLayout image = ViewFinder.findChildView(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.item_from_favorites;
      LinearLayout itemFromFavorites = ViewFinder.findChildView(rootView, id);
      if (itemFromFavorites == null) {
        break missingId;
      }

      id = R.id.item_from_shop;
      LinearLayout itemFromShop = ViewFinder.findChildView(rootView, id);
      if (itemFromShop == null) {
        break missingId;
      }

      // The root cast comes after the three lookups, so a missing child is reported before a wrong
      // root type.
      ConstraintLayout root = (ConstraintLayout) rootView;
      return new AttachmentBottomSheetBinding();
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
