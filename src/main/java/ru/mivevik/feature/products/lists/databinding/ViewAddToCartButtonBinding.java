/*
 * Binds the add-to-cart button layout's cart image and progress bar to typed fields. inflate
 * merges R.layout.view_add_to_cart_button into a non-null parent and binds that parent, so both
 * IDs must be reachable from it. bind checks cart and then progress, recording each ID before its
 * lookup so that a missing view is reported by its resource name.
 */
package ru.mivevik.feature.products.lists.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;

import p7.a_2;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class ViewAddToCartButtonBinding implements a_2 {
  public final AppCompatImageView cart;

  public final ProgressBar progress;

  public ViewAddToCartButtonBinding(AppCompatImageView cart, ProgressBar progress) {
    this.cart = cart;
    this.progress = progress;
  }

  /**
   * If cart is absent, progress is never looked up and the message names cart; a binding is
   * returned only when both views are found.
   */
  public static ViewAddToCartButtonBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.cart;
      AppCompatImageView cart = ViewFinder.findChildViewById(rootView, R.id.cart);
      if (cart != null) {
        id = R.id.progress;
        ProgressBar progress = ViewFinder.findChildViewById(rootView, R.id.progress);
        if (progress != null) {
          return new ViewAddToCartButtonBinding(cart, progress);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ViewAddToCartButtonBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_add_to_cart_button, parent);
    return ViewAddToCartButtonBinding.bind(parent);
  }
}
