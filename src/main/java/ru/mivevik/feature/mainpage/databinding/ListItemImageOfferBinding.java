/*
 * Binds R.layout.list_item_image_offer, keeping the root ConstraintLayout, the image view and the
 * recyclerView. bind checks five IDs in the order dividerBottom, dividerTop, image, recyclerView,
 * space, and throws NullPointerException with the first missing ID's name; the dividers and space
 * are checked but not stored.
 */
package ru.mivevik.feature.mainpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import p7.a_2;

import uz.uzum.app.R;

import wg.w0_2;

public final class ListItemImageOfferBinding implements a_2 {
  public final ConstraintLayout rootLayout;

  public final ImageView imageView;

  public final RecyclerView recyclerView;

  public ListItemImageOfferBinding(ConstraintLayout rootLayout, ImageView imageView,
      RecyclerView recyclerView) {
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
  }

  public static ListItemImageOfferBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it.
   */
  public static ListItemImageOfferBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_image_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The break happens at the first null, so with image and space both absent the message names
   * R.id.image.
   */
  public static ListItemImageOfferBinding bind(final View view) {
    int i = R.id.dividerBottom;
    missingId: {
      View dividerBottom = w0_2.o(view, R.id.dividerBottom);
      if (dividerBottom == null) {
        break missingId;
      }
      i = R.id.dividerTop;
      View dividerTop = w0_2.o(view, R.id.dividerTop);
      if (dividerTop == null) {
        break missingId;
      }
      i = R.id.image;
      ImageView imageView = (ImageView)w0_2.o(view, R.id.image);
      if (imageView == null) {
        break missingId;
      }
      i = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView)w0_2.o(view, R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }
      i = R.id.space;
      Space space = (Space)w0_2.o(view, R.id.space);
      if (space == null) {
        break missingId;
      }
      // The root cast comes last, so a wrong root type only shows once all five IDs pass.
      return new ListItemImageOfferBinding((ConstraintLayout) view, imageView, recyclerView);
    }
    String resourceName = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
