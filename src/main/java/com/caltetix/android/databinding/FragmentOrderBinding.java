/*
 * Binds the order screen layout to typed fields. inflate builds the view tree from the layout
 * resource and hands it to bind. bind looks up four required child views by ID and stores them,
 * with the root, in final fields. A missing child ends binding with an exception that names the
 * first absent ID, so a caller gets either a complete binding or none.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.LayoutBinding;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class FragmentOrderBinding implements LayoutBinding {
  public final ConstraintLayout root;

  public final ProgressBar centralProgress;

  public final TextView noContent;

  public final RecyclerView orderRecycler;

  public final ProgressBar paginationProgress;

  public FragmentOrderBinding(ConstraintLayout root, ProgressBar centralProgress, TextView noContent,
      RecyclerView orderRecycler, ProgressBar paginationProgress) {
    this.root = root;
    this.centralProgress = centralProgress;
    this.noContent = noContent;
    this.orderRecycler = orderRecycler;
    this.paginationProgress = paginationProgress;
  }

  public static FragmentOrderBinding bind(View rootView) {
    int id;
    // Each lookup sets id before it searches, so when a null result breaks out of this block, id
    // still holds the failing entry. For example, if no_content is found but order_recycler is
    // not, the message names order_recycler and paginationProgress is never looked up.
    missingId: {
      id = R.id.centralProgress;
      ProgressBar centralProgress = (ProgressBar) ViewFinder.findViewById(rootView, id);
      if (centralProgress == null) {
        break missingId;
      }

      id = R.id.no_content;
      TextView noContent = (TextView) ViewFinder.findViewById(rootView, id);
      if (noContent == null) {
        break missingId;
      }

      id = R.id.order_recycler;
      RecyclerView orderRecycler = (RecyclerView) ViewFinder.findViewById(rootView, id);
      if (orderRecycler == null) {
        break missingId;
      }

      id = R.id.paginationProgress;
      ProgressBar paginationProgress = (ProgressBar) ViewFinder.findViewById(rootView, id);
      if (paginationProgress == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose top view is not a ConstraintLayout
      // fails here with ClassCastException.
      return new FragmentOrderBinding((ConstraintLayout) rootView, centralProgress, noContent,
          orderRecycler, paginationProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FragmentOrderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentOrderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the inflater does not attach the view and addView below adds it at
    // most once. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
