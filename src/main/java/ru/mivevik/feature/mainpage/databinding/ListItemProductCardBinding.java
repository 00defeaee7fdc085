/*
 * Checks that an inflated product card layout contains twelve expected child views and produces a
 * binding for it. The inflate overloads build the tree from the list_item_product_card layout,
 * optionally add it to a parent, then hand the root to bind. bind looks up each view by id in a
 * fixed order and throws on the first one that is absent. The returned binding keeps no view
 * references, so the lookups act only as presence checks.
 */
package ru.mivevik.feature.mainpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import binding.ViewBinding;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class ListItemProductCardBinding implements ViewBinding {
  public ListItemProductCardBinding() {
  }

  public static ListItemProductCardBinding bind(View rootView) {
    // Holds the id about to be checked, so that when a lookup fails the error can name exactly
    // that view.
    int id;
    // Each failed check breaks out of this labelled block to the throw below; only an unbroken
    // chain of non-null results reaches the return.
    missingId: {
      id = R.id.addToCart;
      ImageView addToCart = ViewFinder.find(rootView, R.id.addToCart);
      if (addToCart != null) {
        id = R.id.adultBlock;
        Group adultBlock = ViewFinder.find(rootView, R.id.adultBlock);
        if (adultBlock != null) {
          id = R.id.adultIcon;
          ImageView adultIcon = ViewFinder.find(rootView, R.id.adultIcon);
          if (adultIcon != null) {
            id = R.id.adultTitle;
            TextView adultTitle = ViewFinder.find(rootView, R.id.adultTitle);
            if (adultTitle != null) {
              id = R.id.favorite;
              ImageView favorite = ViewFinder.find(rootView, R.id.favorite);
              if (favorite != null) {
                id = R.id.fullPrice;
                TextView fullPrice = ViewFinder.find(rootView, R.id.fullPrice);
                if (fullPrice != null) {
                  id = R.id.image;
                  ImageView image = ViewFinder.find(rootView, R.id.image);
                  if (image != null) {
                    id = R.id.installment;
                    TextView installment = ViewFinder.find(rootView, R.id.installment);
                    if (installment != null) {
                      id = R.id.ordersCount;
                      AppCompatTextView ordersCount = ViewFinder.find(rootView, R.id.ordersCount);
                      if (ordersCount != null) {
                        id = R.id.rating;
                        AppCompatTextView rating = ViewFinder.find(rootView, R.id.rating);
                        if (rating != null) {
                          id = R.id.sellPrice;
                          TextView sellPrice = ViewFinder.find(rootView, R.id.sellPrice);
                          if (sellPrice != null) {
                            id = R.id.title;
                            TextView title = ViewFinder.find(rootView, R.id.title);
                            if (title != null) {
                              // The root must be a ConstraintLayout.
                              ConstraintLayout root = (ConstraintLayout) rootView;
                              // The ConstraintLayout cast above runs first, so a root of another
                              // type fails with ClassCastException before any binding is created.
                              return new ListItemProductCardBinding();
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
        break missingId;
      }
      break missingId;
    }
    // Turns the last recorded id into its resource name. For example, if favorite is the first
    // null lookup, id still holds R.id.favorite and the message names that view, even if later
    // views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ListItemProductCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListItemProductCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the card's own root rather than
    // parent; attaching is done by hand below so bind still receives the card root.
    View root = inflater.inflate(R.layout.list_item_product_card, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }
}
