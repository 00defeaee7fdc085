/*
 * Binds the product list layout. inflate creates the view tree and delegates to bind, which
 * requires five child views and stores them in final fields. The root is checked to be a
 * CoordinatorLayout but is not kept, so callers reach the tree only through those five children.
 * The order of the lookups decides which missing ID the exception reports.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import binding.LayoutBinding;

import ru.mivevik.feature.products.lists.presentation.view.ProductListRecyclerView;
import ru.mivevik.feature.products.lists.presentation.view.appbar.SearchAppBarLayout;
import ru.mivevik.ui.components.ErrorView;
import ru.mivevik.ui.empty.presentation.EmptyViewWithOffers;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class FragmentProductListBinding implements LayoutBinding {
  public final EmptyViewWithOffers emptyProductsView;

  public final ErrorView errorView;

  public final ProgressBar paginationLoader;

  public final ProductListRecyclerView productList;

  public final SearchAppBarLayout searchInfoBar;

  public FragmentProductListBinding(EmptyViewWithOffers emptyProductsView, ErrorView errorView,
      ProgressBar paginationLoader, ProductListRecyclerView productList,
      SearchAppBarLayout searchInfoBar) {
    this.emptyProductsView = emptyProductsView;
    this.errorView = errorView;
    this.paginationLoader = paginationLoader;
    this.productList = productList;
    this.searchInfoBar = searchInfoBar;
  }

  public static FragmentProductListBinding bind(View rootView) {
    int id;
    // id is set before each lookup and left unchanged on break, so it names the first child that
    // came back null. With empty_products_view and error present but pagination_loader absent, the
    // message names pagination_loader and the later IDs are never checked.
    missingId: {
      id = R.id.empty_products_view;
      EmptyViewWithOffers emptyProductsView =
          (EmptyViewWithOffers) ViewFinder.findViewById(rootView, id);
      if (emptyProductsView == null) {
        break missingId;
      }

      id = R.id.error;
      ErrorView errorView = (ErrorView) ViewFinder.findViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.pagination_loader;
      ProgressBar paginationLoader = (ProgressBar) ViewFinder.findViewById(rootView, id);
      if (paginationLoader == null) {
        break missingId;
      }

      id = R.id.product_list;
      ProductListRecyclerView productList =
          (ProductListRecyclerView) ViewFinder.findViewById(rootView, id);
      if (productList == null) {
        break missingId;
      }

      id = R.id.search_info_bar;
      SearchAppBarLayout searchInfoBar = (SearchAppBarLayout) ViewFinder.findViewById(rootView, id);
      if (searchInfoBar == null) {
        break missingId;
      }

      // The root view must be a CoordinatorLayout
      CoordinatorLayout root = (CoordinatorLayout) rootView;
      // The root cast just above runs only after all five lookups succeed, so a missing child is
      // reported before a wrong root type would be.
      return new FragmentProductListBinding(emptyProductsView, errorView, paginationLoader,
          productList, searchInfoBar);
    }
    // getResourceName turns the numeric ID into its resource name, so the message shows a name
    // rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FragmentProductListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentProductListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches the view itself, so the view is added at most once. attachToParent
    // true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.fragment_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
