/*
 * Binds the shop screen layout. inflate builds the tree and passes it to bind, which checks
 * eighteen child IDs in order. bind keeps sixteen of those views, plus the root cast to
 * CoordinatorLayout, in final fields. covid_text and the products container are required but not
 * stored, so they must stay in the layout even though no field exposes them. The first ID whose
 * lookup returns null ends binding with an exception naming it, so a binding is either complete or
 * not produced.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;

import binding.LayoutBinding;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class FragmentShopBinding implements LayoutBinding {
  public final CoordinatorLayout root;

  public final Button chatButton;

  public final LinearLayout covidLayout;

  public final Button detailsButton;

  /**
   * Found under the ID filter, not filter_button, so searching the layout for the field name will
   * not find its ID.
   */
  public final ImageButton filterButton;

  public final AppBarLayout htabAppBar;

  public final HorizontalScrollView imageScroller;

  public final TextView orderAmountShop;

  public final TextView reviewAmountShop;

  public final ImageButton shopBackButton;

  public final ImageView shopBanner;

  /**
   * A ConstraintLayout found by lookup. It is separate from root, which is the CoordinatorLayout
   * passed to bind.
   */
  public final ConstraintLayout shopLayout;

  public final RatingBar shopRating;

  public final LinearLayout shopStatsLayout;

  public final TextView shopTitle;

  /**
   * Typed as the AndroidX Toolbar, so the layout element must be that class or a subclass for the
   * cast in bind to pass.
   */
  public final Toolbar toolbar;

  public final TextView toolbarTitle;

  /**
   * Stores the seventeen references without checks. bind passes only lookups that returned
   * non-null.
   */
  public FragmentShopBinding(CoordinatorLayout root, Button chatButton, LinearLayout covidLayout,
      Button detailsButton, ImageButton filterButton, AppBarLayout htabAppBar,
      HorizontalScrollView imageScroller, TextView orderAmountShop, TextView reviewAmountShop,
      ImageButton shopBackButton, ImageView shopBanner, ConstraintLayout shopLayout,
      RatingBar shopRating, LinearLayout shopStatsLayout, TextView shopTitle, Toolbar toolbar,
      TextView toolbarTitle) {
    this.root = root;
    this.chatButton = chatButton;
    this.covidLayout = covidLayout;
    this.detailsButton = detailsButton;
    this.filterButton = filterButton;
    this.htabAppBar = htabAppBar;
    this.imageScroller = imageScroller;
    this.orderAmountShop = orderAmountShop;
    this.reviewAmountShop = reviewAmountShop;
    this.shopBackButton = shopBackButton;
    this.shopBanner = shopBanner;
    this.shopLayout = shopLayout;
    this.shopRating = shopRating;
    this.shopStatsLayout = shopStatsLayout;
    this.shopTitle = shopTitle;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  public static FragmentShopBinding bind(View rootView) {
    int id;
    // Each step sets id first, so on break it holds the ID that failed. With chat_button and
    // covid_layout present but covid_text absent, the message names covid_text and details_button
    // onward are skipped.
    missingId: {
      id = R.id.chat_button;
      Button chatButton = (Button) ViewFinder.findViewById(rootView, id);
      if (chatButton == null) {
        break missingId;
      }

      id = R.id.covid_layout;
      LinearLayout covidLayout = (LinearLayout) ViewFinder.findViewById(rootView, id);
      if (covidLayout == null) {
        break missingId;
      }

      // Required but never passed to the constructor; this lookup only enforces that the view is
      // present.
      id = R.id.covid_text;
      TextView covidText = (TextView) ViewFinder.findViewById(rootView, id);
      if (covidText == null) {
        break missingId;
      }

      id = R.id.details_button;
      Button detailsButton = (Button) ViewFinder.findViewById(rootView, id);
      if (detailsButton == null) {
        break missingId;
      }

      id = R.id.filter;
      ImageButton filterButton = (ImageButton) ViewFinder.findViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.htab_appbar;
      AppBarLayout htabAppBar = (AppBarLayout) ViewFinder.findViewById(rootView, id);
      if (htabAppBar == null) {
        break missingId;
      }

      id = R.id.image_scroller;
      HorizontalScrollView imageScroller =
          (HorizontalScrollView) ViewFinder.findViewById(rootView, id);
      if (imageScroller == null) {
        break missingId;
      }

      id = R.id.order_amount_shop;
      TextView orderAmountShop = (TextView) ViewFinder.findViewById(rootView, id);
      if (orderAmountShop == null) {
        break missingId;
      }

      // The products container is checked between order_amount_shop and review_amount_shop, so its
      // absence is reported before any later ID. The binding keeps no reference to it.
      id = R.id.products;
      FragmentContainerView products = (FragmentContainerView) ViewFinder.findViewById(rootView, id);
      if (products == null) {
        break missingId;
      }

      id = R.id.review_amount_shop;
      TextView reviewAmountShop = (TextView) ViewFinder.findViewById(rootView, id);
      if (reviewAmountShop == null) {
        break missingId;
      }

      id = R.id.shop_back_button;
      ImageButton shopBackButton = (ImageButton) ViewFinder.findViewById(rootView, id);
      if (shopBackButton == null) {
        break missingId;
      }

      id = R.id.shop_banner;
      ImageView shopBanner = (ImageView) ViewFinder.findViewById(rootView, id);
      if (shopBanner == null) {
        break missingId;
      }

      id = R.id.shop_layout;
      ConstraintLayout shopLayout = (ConstraintLayout) ViewFinder.findViewById(rootView, id);
      if (shopLayout == null) {
        break missingId;
      }

      id = R.id.shop_rating;
      RatingBar shopRating = (RatingBar) ViewFinder.findViewById(rootView, id);
      if (shopRating == null) {
        break missingId;
      }

      id = R.id.shop_stats_layout;
      LinearLayout shopStatsLayout = (LinearLayout) ViewFinder.findViewById(rootView, id);
      if (shopStatsLayout == null) {
        break missingId;
      }

      id = R.id.shop_title;
      TextView shopTitle = (TextView) ViewFinder.findViewById(rootView, id);
      if (shopTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewFinder.findViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = (TextView) ViewFinder.findViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root cast comes after all eighteen lookups, so a root of the wrong type throws
      // ClassCastException only once every child is present.
      return new FragmentShopBinding((CoordinatorLayout) rootView, chatButton, covidLayout,
          detailsButton, filterButton, htabAppBar, imageScroller, orderAmountShop,
          reviewAmountShop, shopBackButton, shopBanner, shopLayout, shopRating, shopStatsLayout,
          shopTitle, toolbar, toolbarTitle);
    }
    // getResourceName converts the integer held in id into the resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FragmentShopBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentShopBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches the view; the addView below does so only when attachToParent is
    // true. parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
