/*
 * Binds the cart screen, whose ConstraintLayout root holds a progress bar, an included cart
 * layout, an empty-cart header and view, and a CoordinatorLayout under snackbar_container. bind
 * looks the views up by ID in order and turns the included one into its own CartLayoutBinding. It
 * throws NullPointerException naming the first missing ID. The inflate overloads only build the
 * tree and call bind.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import binding.ViewBinding;

import ru.mivevik.ui.empty.presentation.EmptyViewWithOffers;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class FragmentCartBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar cartProgressBar;

  /**
   * Holds a nested binding object rather than the included view itself.
   */
  @NonNull
  public final CartLayoutBinding cartWith;

  @NonNull
  public final TextView emptyCartHeader;

  /**
   * EmptyViewWithOffers is a custom view class, a different type from the
   * EmptyViewWithOffersBinding class in this package.
   */
  @NonNull
  public final EmptyViewWithOffers emptyCartView;

  @NonNull
  public final CoordinatorLayout snackbarContainer;

  /**
   * Parameters follow the field order with the root first; bind passes the root already cast to
   * ConstraintLayout.
   */
  public FragmentCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar cartProgressBar, @NonNull CartLayoutBinding cartWith,
      @NonNull TextView emptyCartHeader, @NonNull EmptyViewWithOffers emptyCartView,
      @NonNull CoordinatorLayout snackbarContainer) {
    this.rootView = rootView;
    this.cartProgressBar = cartProgressBar;
    this.cartWith = cartWith;
    this.emptyCartHeader = emptyCartHeader;
    this.emptyCartView = emptyCartView;
    this.snackbarContainer = snackbarContainer;
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached. When attachToParent is true it is added to parent afterwards,
    // which then must be non-null.
    View root = inflater.inflate(R.layout.fragment_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cart_progress_bar;
      ProgressBar cartProgressBar = ViewFinder.findChildViewById(rootView, id);
      if (cartProgressBar == null) {
        break missingId;
      }

      // cart_with is fetched as a plain View and checked for null before being wrapped, so a
      // missing include is reported here under cart_with.
      id = R.id.cart_with;
      View cartWith = ViewFinder.findChildViewById(rootView, id);
      if (cartWith == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any failure it raises comes ahead of
      // the checks for empty_cart_header and the IDs after it.
      CartLayoutBinding binding_cartWith = CartLayoutBinding.bind(cartWith);

      id = R.id.empty_cart_header;
      TextView emptyCartHeader = ViewFinder.findChildViewById(rootView, id);
      if (emptyCartHeader == null) {
        break missingId;
      }

      id = R.id.empty_cart_view;
      EmptyViewWithOffers emptyCartView = ViewFinder.findChildViewById(rootView, id);
      if (emptyCartView == null) {
        break missingId;
      }

      id = R.id.snackbar_container;
      CoordinatorLayout snackbarContainer = ViewFinder.findChildViewById(rootView, id);
      if (snackbarContainer == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException for any other root type, and it
      // happens only after all five lookups have passed.
      return new FragmentCartBinding((ConstraintLayout) rootView, cartProgressBar, binding_cartWith,
          emptyCartHeader, emptyCartView, snackbarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
