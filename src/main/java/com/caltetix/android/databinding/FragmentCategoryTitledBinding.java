/*
 * Binds the titled category screen, whose root must be a LinearLayout. bind walks six ids in order
 * and keeps four views: the back and filter buttons, the title and the today_deals ComposeView. It
 * only verifies that the products container and the toolbar exist. Inflating
 * fragment_category_titled goes through the same bind.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import binding.ViewBinding;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class FragmentCategoryTitledBinding implements ViewBinding {
  public final ImageButton backButton;

  public final ImageButton filterButton;

  public final TextView titleView;

  /**
   * Holds the view found under id today_deals.
   */
  public final ComposeView talnoTiaView;

  public FragmentCategoryTitledBinding(
      ImageButton backButton,
      ImageButton filterButton,
      TextView titleView,
      ComposeView talnoTiaView) {
    this.backButton = backButton;
    this.filterButton = filterButton;
    this.titleView = titleView;
    this.talnoTiaView = talnoTiaView;
  }

  public static FragmentCategoryTitledBinding bind(View view) {
    var id = R.id.back;
    // Reaching the end of this block means every lookup succeeded. Any break skips the return and
    // falls to the exception below, with id still set to the last view tried.
    missingId: {
    var backButton = (ImageButton) ViewFinder.findChild(view, R.id.back);
    if (backButton == null) {
      break missingId;
    }

    id = R.id.filter;
    var filterButton = (ImageButton) ViewFinder.findChild(view, R.id.filter);
    if (filterButton == null) {
      break missingId;
    }

    id = R.id.products;
    // The FragmentContainerView is only checked for presence; no field keeps a reference to it.
    if (((FragmentContainerView) ViewFinder.findChild(view, R.id.products)) == null) {
      break missingId;
    }

    id = R.id.title;
    var titleView = (TextView) ViewFinder.findChild(view, R.id.title);
    if (titleView == null) {
      break missingId;
    }

    id = R.id.today_deals;
    var talnoTiaView = (ComposeView) ViewFinder.findChild(view, R.id.today_deals);
    if (talnoTiaView == null) {
      break missingId;
    }

    id = R.id.toolbar;
    if (((ConstraintLayout) ViewFinder.findChild(view, R.id.toolbar)) == null) {
      break missingId;
    }

    // A root of another type makes this cast throw ClassCastException, even though all children
    // were already found.
    var rootView = ((LinearLayout) view);
    return new FragmentCategoryTitledBinding(backButton, filterButton, titleView, talnoTiaView);
    }
    var missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FragmentCategoryTitledBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calling with attachToParent true and a null parent fails at addView, so callers that attach
   * must supply the parent.
   */
  public static FragmentCategoryTitledBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.fragment_category_titled, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  
}
