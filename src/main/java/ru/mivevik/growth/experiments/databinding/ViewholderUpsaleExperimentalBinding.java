/*
 * Holds direct references to the root and to the image, title, current price and previous price
 * views of an upsale view-holder layout. bind finds the four child views in order, fails on the
 * first absent one, and casts the root to ConstraintLayout before storing everything in the final
 * fields. The inflate overloads produce the root and then defer to bind.
 */
package ru.mivevik.growth.experiments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import p7.a_2;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class ViewholderUpsaleExperimentalBinding implements a_2 {
  /**
   * This is the same object that was passed to bind, narrowed to ConstraintLayout.
   */
  public final ConstraintLayout rootView;

  public final ImageView cardImage;

  public final TextView cardTitle;

  public final TextView currentPrice;

  public final TextView previousPrice;

  /**
   * The constructor stores its arguments without checking them, so only bind guarantees that they
   * are non-null.
   */
  public ViewholderUpsaleExperimentalBinding(ConstraintLayout rootView,
      ImageView cardImage, TextView cardTitle,
      TextView currentPrice,
      TextView previousPrice) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.cardTitle = cardTitle;
    this.currentPrice = currentPrice;
    this.previousPrice = previousPrice;
  }

  public static ViewholderUpsaleExperimentalBinding bind(View rootView) {
    int id;
    // The lookup order is card_image, card_title, current_price, previous_price. If several views
    // are missing, only the first in that order is reported.
    missingId: {
      id = R.id.card_image;
      ImageView cardImage = ViewFinder.findChildViewById(rootView, R.id.card_image);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.card_title;
      TextView cardTitle = ViewFinder.findChildViewById(rootView, R.id.card_title);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.current_price;
      TextView currentPrice = ViewFinder.findChildViewById(rootView, R.id.current_price);
      if (currentPrice == null) {
        break missingId;
      }

      id = R.id.previous_price;
      TextView previousPrice = ViewFinder.findChildViewById(rootView, R.id.previous_price);
      if (previousPrice == null) {
        break missingId;
      }

      // The cast runs only after all four views were found. A root of another type therefore
      // throws ClassCastException rather than the missing-view exception.
      return new ViewholderUpsaleExperimentalBinding((ConstraintLayout) rootView, cardImage, cardTitle,
          currentPrice, previousPrice);
    }
    // id is left at the failed lookup's ID. For example, a missing previous_price produces a
    // message ending in id/previous_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ViewholderUpsaleExperimentalBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewholderUpsaleExperimentalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params apply, even when attachToParent is false and the
    // row stays detached.
    View root = inflater.inflate(R.layout.viewholder_upsale_experimental, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
