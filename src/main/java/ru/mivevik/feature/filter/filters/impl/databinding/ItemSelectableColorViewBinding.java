/*
 * Binds the item_selectable_color_view layout and exposes a circular image plus two image views
 * for the checked state, a background and a mark. inflate builds the tree and delegates to bind.
 * bind checks the ids in a fixed order and fails on the first one that is absent.
 */
package ru.mivevik.feature.filter.filters.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import binding.LayoutBinding;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class ItemSelectableColorViewBinding implements LayoutBinding {
  public final AppCompatImageView colorCheckedBackground;

  public final AppCompatImageView colorCheckedMark;

  public final CircleImageView image;

  public ItemSelectableColorViewBinding(AppCompatImageView colorCheckedBackground,
      AppCompatImageView colorCheckedMark, CircleImageView image) {
    this.colorCheckedBackground = colorCheckedBackground;
    this.colorCheckedMark = colorCheckedMark;
    this.image = image;
  }

  public static ItemSelectableColorViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSelectableColorViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by addView below, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_selectable_color_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSelectableColorViewBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.colorCheckedBackground;
      AppCompatImageView colorCheckedBackground =
          (AppCompatImageView) ViewFinder.find(rootView, id);
      if (colorCheckedBackground == null) {
        break missingId;
      }

      id = R.id.colorCheckedMark;
      AppCompatImageView colorCheckedMark = (AppCompatImageView) ViewFinder.find(rootView, id);
      if (colorCheckedMark == null) {
        break missingId;
      }

      id = R.id.image;
      CircleImageView image = (CircleImageView) ViewFinder.find(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root is cast to FrameLayout but not stored, so the binding exposes no root view. The
      // cast still throws ClassCastException when the root has another type.
      FrameLayout root = (FrameLayout) rootView;
      return new ItemSelectableColorViewBinding(colorCheckedBackground, colorCheckedMark, image);
    }
    // Example: if colorCheckedMark is absent, id still holds R.id.colorCheckedMark when the block
    // is left, so the message names that resource in package:id/colorCheckedMark form.
    // getResourceName itself throws Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
