/*
 * Binds an empty-state layout that holds one ComposeView and two OfferView panels, keeping each in
 * a final field. inflate puts the layout straight into a required parent and then binds against
 * that parent, so the three views are searched among the parent's descendants. bind throws
 * NullPointerException naming the first ID it cannot find.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;

import binding.ViewBinding;

import ru.mivevik.ui.components.OfferView;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class EmptyViewWithOffersBinding implements ViewBinding {
  @NonNull
  public final ComposeView emptyView;

  @NonNull
  public final OfferView popularProductsOffer;

  @NonNull
  public final OfferView viewedProductsOffer;

  public EmptyViewWithOffersBinding(@NonNull ComposeView emptyView,
      @NonNull OfferView popularProductsOffer, @NonNull OfferView viewedProductsOffer) {
    this.emptyView = emptyView;
    this.popularProductsOffer = popularProductsOffer;
    this.viewedProductsOffer = viewedProductsOffer;
  }

  @NonNull
  public static EmptyViewWithOffersBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the ID just tried, so the
    // throw below reports exactly that one; only full success returns from inside.
    missingId: {
      id = R.id.empty_view;
      ComposeView emptyView = ViewFinder.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.popular_products_offer;
      OfferView popularProductsOffer = ViewFinder.findChildViewById(rootView, id);
      if (popularProductsOffer == null) {
        break missingId;
      }

      id = R.id.viewed_products_offer;
      OfferView viewedProductsOffer = ViewFinder.findChildViewById(rootView, id);
      if (viewedProductsOffer == null) {
        break missingId;
      }

      return new EmptyViewWithOffersBinding(emptyView, popularProductsOffer,
          viewedProductsOffer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static EmptyViewWithOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // A parent is required because the layout is inflated into it rather than into a fresh root. A
    // null parent fails here, before any inflation happens.
    if (parent == null) {throw new NullPointerException("parent");}
    inflater.inflate(R.layout.empty_view_with_offers, parent);
    return bind(parent);
  }
}
