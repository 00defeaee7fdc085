/*
 * Wraps the catalog screen's view tree. bind checks six child ids in a fixed order and keeps four
 * of them in public final fields. It throws an exception naming the first id it cannot find. The
 * inflate overloads build the view from R.layout.fragment_catalog and pass the new root to bind.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;

import binding.ViewBinding;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class FragmentCatalogBinding implements ViewBinding {
  public final LinearLayout layout;

  public final ProgressBar progressBar;

  public final NestedScrollView scrollView;

  public final AutoCompleteTextView searchBar;

  /**
   * Stores the given references as they are; only a binding returned by bind is guaranteed to hold
   * non-null views.
   */
  public FragmentCatalogBinding(
      LinearLayout layout,
      ProgressBar progressBar,
      NestedScrollView scrollView,
      AutoCompleteTextView searchBar) {
    this.layout = layout;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.searchBar = searchBar;
  }

  public static FragmentCatalogBinding bind(View view) {
    // id is reassigned before each lookup, so a break out of the labeled block reports exactly the
    // view that was missing; if appbar is found but ll is not, the message names ll.
    var id = R.id.appbar;
    missingId: {
    // The app bar, like the toolbar checked last, must exist but is not kept in a field.
    if (((AppBarLayout) ViewFinder.findChild(view, R.id.appbar)) == null) {
      break missingId;
    }

    id = R.id.ll;
    var layout = (LinearLayout) ViewFinder.findChild(view, R.id.ll);
    if (layout == null) {
      break missingId;
    }

    id = R.id.progressBar1;
    var progressBar = (ProgressBar) ViewFinder.findChild(view, R.id.progressBar1);
    if (progressBar == null) {
      break missingId;
    }

    id = R.id.scroll;
    var scrollView = (NestedScrollView) ViewFinder.findChild(view, R.id.scroll);
    if (scrollView == null) {
      break missingId;
    }

    id = R.id.search_bar;
    var searchBar = (AutoCompleteTextView) ViewFinder.findChild(view, R.id.search_bar);
    if (searchBar == null) {
      break missingId;
    }

    id = R.id.toolbar;
    if (((Toolbar) ViewFinder.findChild(view, R.id.toolbar)) == null) {
      break missingId;
    }

    // The root must be a ConstraintLayout, or this cast throws ClassCastException even when every
    // child was found.
    var rootView = ((ConstraintLayout) view);
    return new FragmentCatalogBinding(layout, progressBar, scrollView, searchBar);
    }
    // getResourceName turns the failing integer id into its full resource name, so the
    // NullPointerException message points at the exact layout entry.
    var missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FragmentCatalogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentCatalogBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while false delays attaching so
    // the caller's flag decides; parent must be non-null when attachToParent is true.
    View view = inflater.inflate(R.layout.fragment_catalog, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  
}
