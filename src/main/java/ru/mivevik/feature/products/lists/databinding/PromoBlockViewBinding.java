/*
 * Binds the promo block layout's child views to typed fields, either by inflating
 * R.layout.promo_block_view into a given parent or by checking an existing view tree. inflate
 * attaches the layout to the parent and then calls bind on that parent, so the lookups run against
 * the parent's subtree. bind checks header, offer_recycler and single_product in that order and
 * stops at the first one that ViewFinder.findChildViewById returns as null.
 */
package ru.mivevik.feature.products.lists.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import p7.a_2;

import ru.mivevik.feature.products.lists.presentation.view.card.horizontaladdtocart.HorizontalWithAddToCartView;
import ru.mivevik.feature.products.lists.presentation.view.promoblock.view.PromoBlockHeader;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class PromoBlockViewBinding implements a_2 {
  public final PromoBlockHeader header;

  public final RecyclerView offerRecycler;

  public PromoBlockViewBinding(PromoBlockHeader header, RecyclerView offerRecycler,
      HorizontalWithAddToCartView singleProduct) {
    this.header = header;
    this.offerRecycler = offerRecycler;
  }

  /**
   * Each step stores the ID it is about to look up in id before the lookup, so when a lookup
   * returns null and control leaves the labeled block, id names exactly that view. For example, if
   * header and offer_recycler are found but single_product is not, the exception message carries
   * the resource name of single_product.
   */
  public static PromoBlockViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      PromoBlockHeader header = ViewFinder.findChildViewById(rootView, R.id.header);
      if (header != null) {
        id = R.id.offer_recycler;
        RecyclerView offerRecycler = ViewFinder.findChildViewById(rootView, R.id.offer_recycler);
        if (offerRecycler != null) {
          id = R.id.single_product;
          HorizontalWithAddToCartView singleProduct = ViewFinder.findChildViewById(rootView, R.id.single_product);
          if (singleProduct != null) {
            return new PromoBlockViewBinding(header, offerRecycler, singleProduct);
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * parent is required because the two-argument inflate call attaches the inflated layout to it; a
   * null parent fails at once with a NullPointerException whose message is parent.
   */
  public static PromoBlockViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.promo_block_view, parent);
    return PromoBlockViewBinding.bind(parent);
  }
}
