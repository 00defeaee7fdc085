/*
 * Binds R.layout.list_item_photo by checking that its image view exists under a ConstraintLayout
 * root; the binding object keeps no references.
 */
package ru.mivevik.feature.mainpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import p7.a_2;

import uz.uzum.app.R;

import wg.w0_2;

public final class ListItemPhotoBinding implements a_2 {
  public ListItemPhotoBinding() {
  }

  public static ListItemPhotoBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListItemPhotoBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListItemPhotoBinding bind(final View view) {
    // There is a single required ID, so a null result throws right away with R.id.image's resource
    // name, before the root type is checked.
    ImageView image = (ImageView)w0_2.o(view, R.id.image);
    if (image == null) {
      String resourceName = view.getResources().getResourceName(R.id.image);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    // The root of this layout is expected to be a ConstraintLayout.
    ConstraintLayout rootLayout = (ConstraintLayout) view;
    // The found image is not stored; callers get an empty binding once both checks pass.
    return new ListItemPhotoBinding();
  }
}
