/*
 * Binds the promo list layout. inflate builds the tree and calls bind, which requires four child
 * views and stores them with the root cast to ConstraintLayout. Binding is all or nothing: the
 * first missing ID ends the lookups and is named in the exception.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.LayoutBinding;

import ru.mivevik.ui.components.CustomActionbar;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class FragmentPromoBinding implements LayoutBinding {
  public final ConstraintLayout root;

  public final CustomActionbar actionBar;

  public final Button addPromoButton;

  public final ProgressBar progressBar;

  public final RecyclerView promoRecycler;

  public FragmentPromoBinding(ConstraintLayout root, CustomActionbar actionBar,
      Button addPromoButton, ProgressBar progressBar, RecyclerView promoRecycler) {
    this.root = root;
    this.actionBar = actionBar;
    this.addPromoButton = addPromoButton;
    this.progressBar = progressBar;
    this.promoRecycler = promoRecycler;
  }

  public static FragmentPromoBinding bind(View rootView) {
    int id;
    // id records the ID being tried. If action_bar and add_promo_button are found but progressBar1
    // is not, the block is left with id equal to R.id.progressBar1, and promo_recycler is never
    // looked up.
    missingId: {
      id = R.id.action_bar;
      CustomActionbar actionBar = (CustomActionbar) ViewFinder.findViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.add_promo_button;
      Button addPromoButton = (Button) ViewFinder.findViewById(rootView, id);
      if (addPromoButton == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar = (ProgressBar) ViewFinder.findViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.promo_recycler;
      RecyclerView promoRecycler = (RecyclerView) ViewFinder.findViewById(rootView, id);
      if (promoRecycler == null) {
        break missingId;
      }

      // A root of another type fails here with ClassCastException, and only after all four
      // children have been found.
      return new FragmentPromoBinding((ConstraintLayout) rootView, actionBar, addPromoButton,
          progressBar, promoRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FragmentPromoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPromoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is attached only through the addView below, never by the inflater. A true
    // attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.fragment_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
