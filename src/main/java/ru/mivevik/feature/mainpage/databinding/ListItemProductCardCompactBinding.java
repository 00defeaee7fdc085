/*
 * Checks that a compact product card layout holds its favorite, price, image and title views, in
 * that order, and yields a binding for it. inflate creates the tree from
 * list_item_product_card_compact and passes the root to bind, which throws a NullPointerException
 * naming the first view whose lookup returns null.
 */
package ru.mivevik.feature.mainpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBinding;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class ListItemProductCardCompactBinding implements ViewBinding {
  public ListItemProductCardCompactBinding() {
  }

  public static ListItemProductCardCompactBinding bind(View rootView) {
    // Set before each lookup, so after a break it identifies the view that was not found; if image
    // is absent, the message names R.id.image.
    int id;
    missingId: {
      id = R.id.favorite;
      ImageView favorite = ViewFinder.find(rootView, R.id.favorite);
      if (favorite != null) {
        id = R.id.fullPrice;
        TextView fullPrice = ViewFinder.find(rootView, R.id.fullPrice);
        if (fullPrice != null) {
          id = R.id.image;
          ImageView image = ViewFinder.find(rootView, R.id.image);
          if (image != null) {
            id = R.id.sellPrice;
            TextView sellPrice = ViewFinder.find(rootView, R.id.sellPrice);
            if (sellPrice != null) {
              id = R.id.title;
              TextView title = ViewFinder.find(rootView, R.id.title);
              if (title != null) {
                // The root must be a ConstraintLayout.
                ConstraintLayout root = (ConstraintLayout) rootView;
                return new ListItemProductCardCompactBinding();
              }
              break missingId;
            }
            break missingId;
          }
          break missingId;
        }
        break missingId;
      }
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ListItemProductCardCompactBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListItemProductCardCompactBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the card root instead of parent, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.list_item_product_card_compact, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }
}
