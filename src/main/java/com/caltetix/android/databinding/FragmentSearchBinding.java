/*
 * Binds the search layout. bind requires both a products container and the search bar, checks that
 * the root is a LinearLayout, and keeps only the search bar. The products container must exist for
 * binding to succeed, even though the binding gives no access to it.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;

import binding.LayoutBinding;

import ru.mivevik.ui.search.SearchBar;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class FragmentSearchBinding implements LayoutBinding {
  public final SearchBar searchBar;

  public FragmentSearchBinding(SearchBar searchBar) {
    this.searchBar = searchBar;
  }

  public static FragmentSearchBinding bind(View rootView) {
    int id;
    missingId: {
      // products is checked first, so if both views are missing the exception names products.
      id = R.id.products;
      FragmentContainerView products = (FragmentContainerView) ViewFinder.findViewById(rootView, id);
      if (products == null) {
        break missingId;
      }

      id = R.id.search_bar;
      SearchBar searchBar = (SearchBar) ViewFinder.findViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      // The root view must be a LinearLayout
      LinearLayout root = (LinearLayout) rootView;
      return new FragmentSearchBinding(searchBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FragmentSearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSearchBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater does not attach the view; addView below does so only when asked. That case
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
