/*
 * Checks the search header shimmer layout: three TextView placeholders must exist and the root
 * must be a ShimmerFrameLayout, after which a binding with no fields is returned. inflate creates
 * the layout detached, adds it to the parent only when asked, and then binds the new layout's root
 * rather than the parent.
 */
package ru.mivevik.feature.products.lists.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;

import p7.a_2;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class ViewSearchHeaderShimmerBinding implements a_2 {

  public ViewSearchHeaderShimmerBinding() {
  }

  /**
   * Lookups run in the order fast_categories_end_stub, fast_categories_start_stub,
   * spellchecker_stub, and the first null leaves the labeled block with its ID turned into the
   * exception message. The root cast comes only after all three are found, so a root of another
   * type surfaces as a ClassCastException.
   */
  public static ViewSearchHeaderShimmerBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.fast_categories_end_stub;
      TextView fastCategoriesEndStub = ViewFinder.findChildViewById(rootView, R.id.fast_categories_end_stub);
      if (fastCategoriesEndStub != null) {
        id = R.id.fast_categories_start_stub;
        TextView fastCategoriesStartStub = ViewFinder.findChildViewById(rootView, R.id.fast_categories_start_stub);
        if (fastCategoriesStartStub != null) {
          id = R.id.spellchecker_stub;
          TextView spellcheckerStub = ViewFinder.findChildViewById(rootView, R.id.spellchecker_stub);
          if (spellcheckerStub != null) {
            // The root view must be a ShimmerFrameLayout.
            ShimmerFrameLayout root = (ShimmerFrameLayout) rootView;
            return new ViewSearchHeaderShimmerBinding();
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Passes a null parent with attachToParent false, so the inflated layout is not added to any
   * hierarchy.
   */
  public static ViewSearchHeaderShimmerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent may be true only when parent is non-null, because addView is then called on
   * parent.
   */
  public static ViewSearchHeaderShimmerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_search_header_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ViewSearchHeaderShimmerBinding.bind(root);
  }
}
