/*
 * Binds the favorites screen. bind looks up twelve child ids in a fixed order and keeps ten of
 * them plus the root. It only checks that the action bar title and the favorites app bar exist.
 * Lookups stop at the first missing id, whose name goes into the message of the thrown
 * NullPointerException. The inflate overloads create fragment_favorites and return bind's result.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import binding.ViewBinding;

import favorites.OffersCarousel;

import ru.mivevik.feature.products.lists.presentation.view.ProductListRecyclerView;
import ru.mivevik.ui.empty.presentation.EmptyViewWithOffers;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class FragmentFavoritesBinding implements ViewBinding {
  /**
   * The root passed to bind, kept as a ConstraintLayout; a root of any other type makes bind throw
   * ClassCastException.
   */
  public final ConstraintLayout root;

  public final ImageView backImage;

  /**
   * An EmptyViewWithOffers found under empty_favorites_view.
   */
  public final EmptyViewWithOffers emptyFavoritesView;

  public final ProductListRecyclerView recycler;

  public final LinearLayout emptyListLayout;

  public final TextView tvHeaderEmpty;

  public final LinearLayout emptyLayout;

  public final LinearLayout layoutRecommended;

  public final RecyclerView recEmptyPopularOffers;

  /**
   * recommendedAdapter and adapterOffers are both OffersCarousel views, bound from ids
   * recommended_adapter and adapter_offers; they hold views, as the casts in bind show.
   */
  public final OffersCarousel recommendedAdapter;

  public final OffersCarousel adapterOffers;

  /**
   * The eleven parameters are positional, with three LinearLayouts and two OffersCarousel values
   * among them. Swapped arguments of the same type compile but attach fields to the wrong views.
   */
  public FragmentFavoritesBinding(
      ConstraintLayout root,
      ImageView backImage,
      EmptyViewWithOffers emptyFavoritesView,
      ProductListRecyclerView recycler,
      LinearLayout emptyListLayout,
      TextView tvHeaderEmpty,
      LinearLayout emptyLayout,
      LinearLayout layoutRecommended,
      RecyclerView recEmptyPopularOffers,
      OffersCarousel recommendedAdapter,
      OffersCarousel adapterOffers) {
    this.root = root;
    this.backImage = backImage;
    this.emptyFavoritesView = emptyFavoritesView;
    this.recycler = recycler;
    this.emptyListLayout = emptyListLayout;
    this.tvHeaderEmpty = tvHeaderEmpty;
    this.emptyLayout = emptyLayout;
    this.layoutRecommended = layoutRecommended;
    this.recEmptyPopularOffers = recEmptyPopularOffers;
    this.recommendedAdapter = recommendedAdapter;
    this.adapterOffers = adapterOffers;
  }

  public static FragmentFavoritesBinding bind(View view) {
    // The first two lookups only test presence. If action_bar_title is missing, nothing else is
    // checked and the message names action_bar_title.
    var id = R.id.action_bar_title;
    missingId: {
    if (((TextView) ViewFinder.findChild(view, R.id.action_bar_title)) == null) {
      break missingId;
    }

    id = R.id.appbar_favorite;
    if (((AppBarLayout) ViewFinder.findChild(view, R.id.appbar_favorite)) == null) {
      break missingId;
    }

    id = R.id.back_image_view;
    var backImage = (ImageView) ViewFinder.findChild(view, R.id.back_image_view);
    if (backImage == null) {
      break missingId;
    }

    id = R.id.empty_favorites_view;
    // The cast applies before the null check, so a view of another type under this id throws
    // ClassCastException instead of the missing-view error.
    var emptyFavoritesView =
        (EmptyViewWithOffers) ViewFinder.findChild(view, R.id.empty_favorites_view);
    if (emptyFavoritesView == null) {
      break missingId;
    }

    id = R.id.recycler;
    var recycler = (ProductListRecyclerView) ViewFinder.findChild(view, R.id.recycler);
    if (recycler == null) {
      break missingId;
    }

    id = R.id.empty_list_layout;
    var emptyListLayout = (LinearLayout) ViewFinder.findChild(view, R.id.empty_list_layout);
    if (emptyListLayout == null) {
      break missingId;
    }

    id = R.id.tv_header_empty;
    var tvHeaderEmpty = (TextView) ViewFinder.findChild(view, R.id.tv_header_empty);
    if (tvHeaderEmpty == null) {
      break missingId;
    }

    id = R.id.empty_layout;
    var emptyLayout = (LinearLayout) ViewFinder.findChild(view, R.id.empty_layout);
    if (emptyLayout == null) {
      break missingId;
    }

    id = R.id.layout_recommended;
    var layoutRecommended = (LinearLayout) ViewFinder.findChild(view, R.id.layout_recommended);
    if (layoutRecommended == null) {
      break missingId;
    }

    id = R.id.rec_empty_popular_offers;
    var recEmptyPopularOffers = (RecyclerView) ViewFinder.findChild(view, R.id.rec_empty_popular_offers);
    if (recEmptyPopularOffers == null) {
      break missingId;
    }

    id = R.id.recommended_adapter;
    var recommendedAdapter = (OffersCarousel) ViewFinder.findChild(view, R.id.recommended_adapter);
    if (recommendedAdapter == null) {
      break missingId;
    }

    id = R.id.adapter_offers;
    var adapterOffers = (OffersCarousel) ViewFinder.findChild(view, R.id.adapter_offers);
    if (adapterOffers == null) {
      break missingId;
    }

    // Reached only after all twelve lookups returned views; the root cast is the last check.
    return new FragmentFavoritesBinding(((ConstraintLayout) view),backImage, emptyFavoritesView, recycler,
        emptyListLayout, tvHeaderEmpty, emptyLayout, layoutRecommended, recEmptyPopularOffers, recommendedAdapter, adapterOffers);
    }
    // getResourceName maps the stored id to its resource name; for example, a missing
    // adapter_offers yields a name ending in id/adapter_offers.
    var missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FragmentFavoritesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentFavoritesBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent but not attached, then added only if requested, so
    // bind runs on the same root either way.
    View view = inflater.inflate(R.layout.fragment_favorites, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  
}
