/*
 * Checks that an inflated item_promo_category layout contains an icon, an arrow, a subtitle, a
 * title and a line view, and that its root is a ConstraintLayout. The binding keeps none of these
 * views. Getting an instance only confirms that the layout has the expected shape. Lookups run in
 * a fixed order, and the first one that returns null ends bind with an exception naming that ID.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBinding;

import uz.uzum.app.R;

import util3.ViewFinder;

/**
 * No fields and no explicit constructor, so each instance is empty and carries no view references.
 */
public final class ItemPromoCategoryBinding implements ViewBinding {

  @NonNull
  public static ItemPromoCategoryBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the shared error path, with id
    // recording which lookup failed.
    missingId: {
      id = R.id.category_icon;
      AppCompatImageView categoryIcon = ViewFinder.findChildViewById(rootView, id);
      if (categoryIcon == null) {
        break missingId;
      }

      id = R.id.category_item_arrow;
      AppCompatImageView categoryItemArrow = ViewFinder.findChildViewById(rootView, id);
      if (categoryItemArrow == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout.
      ConstraintLayout constraintroot = (ConstraintLayout) rootView;

      // The root has already been cast at this point, so a root that is not a ConstraintLayout
      // throws ClassCastException before the subtitle, title and line lookups run.
      id = R.id.category_subtitle;
      TextView categorySubtitle = ViewFinder.findChildViewById(rootView, id);
      if (categorySubtitle == null) {
        break missingId;
      }

      id = R.id.category_title;
      TextView categoryTitle = ViewFinder.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.line;
      ConstraintLayout line = ViewFinder.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      return new ItemPromoCategoryBinding();
    }
    // This is reached only through a break, so id is never left unset here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemPromoCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromoCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_promo_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
