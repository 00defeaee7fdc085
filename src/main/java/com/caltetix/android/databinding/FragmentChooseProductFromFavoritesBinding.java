/*
 * Binds the screen for picking a product from favorites. bind checks six ids under the root in a
 * fixed order and keeps four views: the back button, the favorites list, the empty-state text and
 * the progress bar. It only confirms that the header text and the product_header row exist. The
 * inflate overloads inflate fragment_choose_product_from_favorites and pass it to bind.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.ViewBinding;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class FragmentChooseProductFromFavoritesBinding implements ViewBinding {
  public final ImageButton backButton;

  public final RecyclerView favoriteRecycler;

  /**
   * Bound from id no_content.
   */
  public final TextView noContentView;

  public final ProgressBar progressBar;

  public FragmentChooseProductFromFavoritesBinding(
      ImageButton backButton,
      RecyclerView favoriteRecycler,
      TextView noContentView,
      ProgressBar progressBar) {
    this.backButton = backButton;
    this.favoriteRecycler = favoriteRecycler;
    this.noContentView = noContentView;
    this.progressBar = progressBar;
  }

  /**
   * Each failed lookup leaves id on the view that was missing. For example, if favorite_recycler
   * is absent, control breaks out with id equal to R.id.favorite_recycler, and its name goes into
   * the exception.
   */
  public static FragmentChooseProductFromFavoritesBinding bind(View view) {
    var id = R.id.back_button;
    missingId: {
    var backButton = (ImageButton) ViewFinder.findChild(view, R.id.back_button);
    if (backButton == null) {
      break missingId;
    }

    // Only the back button has been checked at this point, so a root that is not a
    // ConstraintLayout throws ClassCastException here before the other lookups run.
    var rootView = ((ConstraintLayout) view);

    id = R.id.favorite_recycler;
    var favoriteRecycler = (RecyclerView) ViewFinder.findChild(view, R.id.favorite_recycler);
    if (favoriteRecycler == null) {
      break missingId;
    }

    id = R.id.header;
    // The header and product_header views must be present for the binding to succeed, even though
    // no field keeps them.
    if (((TextView) ViewFinder.findChild(view, R.id.header)) == null) {
      break missingId;
    }

    id = R.id.no_content;
    var noContentView = (TextView) ViewFinder.findChild(view, R.id.no_content);
    if (noContentView == null) {
      break missingId;
    }

    id = R.id.product_header;
    if (((LinearLayout) ViewFinder.findChild(view, R.id.product_header)) == null) {
      break missingId;
    }

    id = R.id.progressBar1;
    var progressBar = (ProgressBar) ViewFinder.findChild(view, R.id.progressBar1);
    if (progressBar == null) {
      break missingId;
    }

    return new FragmentChooseProductFromFavoritesBinding(backButton, favoriteRecycler, noContentView, progressBar);
    }
    var missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates with a null parent and no attaching, so the root gets no layout params generated from
   * a parent.
   */
  public static FragmentChooseProductFromFavoritesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentChooseProductFromFavoritesBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.fragment_choose_product_from_favorites, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  
}
