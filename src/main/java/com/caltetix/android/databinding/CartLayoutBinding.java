/*
 * Binds the full cart screen layout. bind walks the required IDs in alphabetical order, from
 * appbar to unpaid_header, keeping the current ID in id so the first absent one is named in a
 * NullPointerException. Included sub-layouts are wrapped on the spot by their own bind methods
 * before later IDs are checked. Some views are only checked for presence; the rest, with the six
 * child bindings, go positionally into the constructor. Both inflate overloads end in bind.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import p7.a_2;

import ru.mivevik.feature.cart.up.sale.offer.databinding.LayoutCartUpsaleOfferBinding;
import ru.mivevik.ui.cart.presentation.custom.BoughtWithBlock;
import ru.mivevik.ui.cart.presentation.view.HeaderProgressView;
import ru.mivevik.ui.components.scroll.nested.CustomNestedScrollView;
import ru.mivevik.ui.components.scroll.nested.MaxHeightRecyclerView;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class CartLayoutBinding implements a_2 {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Found under R.id.appbar; the field's casing differs from the ID.
   */
  @NonNull
  public final AppBarLayout appBar;

  /**
   * Two separate BoughtWithBlock views, under bought_with_block and
   * bought_with_block_experimental, both required by bind.
   */
  @NonNull
  public final BoughtWithBlock boughtWithBlock;

  @NonNull
  public final BoughtWithBlock boughtWithBlockExperimental;

  /**
   * An AppCompatTextView under R.id.button, not a button widget like buyButton.
   */
  @NonNull
  public final AppCompatTextView button;

  /**
   * An AppCompatButton under buy_button; the oversized header include has its own buy button,
   * reached through oversizedHeader.
   */
  @NonNull
  public final AppCompatButton buyButton;

  @NonNull
  public final ImageView cancelChoose;

  /**
   * Child binding built from the cart_error include by CartHeaderIssueBinding.bind, not the raw
   * view.
   */
  @NonNull
  public final CartHeaderIssueBinding cartError;

  @NonNull
  public final MaxHeightRecyclerView cartRecycler;

  @NonNull
  public final LayoutCartUpsaleOfferBinding cartUpsaleOffer;

  /**
   * date is the LinearLayout container and dateValue a TextView; each has its own ID and both are
   * required.
   */
  @NonNull
  public final LinearLayout date;

  @NonNull
  public final TextView dateValue;

  @NonNull
  public final TextView discount;

  @NonNull
  public final LinearLayout footer;

  /**
   * footerItemsAmount and footerTotal come from footer_items_amount and footer_total; itemsAmount,
   * itemsAmountValue and totalValue are separate views with their own IDs.
   */
  @NonNull
  public final TextView footerItemsAmount;

  @NonNull
  public final TextView footerTotal;

  /**
   * A HeaderProgressView found directly under header_price, not an include wrapped in a child
   * binding.
   */
  @NonNull
  public final HeaderProgressView headerPrice;

  @NonNull
  public final TextView itemsAmount;

  @NonNull
  public final TextView itemsAmountValue;

  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final CartHeaderNoChoosedItemsBinding noChoosedItem;

  @NonNull
  public final CartHeaderOversizedBinding oversizedHeader;

  /**
   * Wraps the promo include through CartPromoLayoutBinding, whose root must be a
   * CoordinatorLayout.
   */
  @NonNull
  public final CartPromoLayoutBinding promo;

  @NonNull
  public final ComposeView promotionAction;

  @NonNull
  public final CustomNestedScrollView scrollView;

  @NonNull
  public final TextView totalValue;

  /**
   * Wraps the unpaid_header include; its close buttons and text are reached through this binding
   * rather than looked up on root.
   */
  @NonNull
  public final CartHeaderUnpaidorderBinding unpaidHeader;

  /**
   * Every argument is positional and many share a type, such as the eight TextView parameters or
   * the two BoughtWithBlocks, so swapping two of them compiles and binds the wrong widget; keep
   * this order matched with the call in bind.
   */
  public CartLayoutBinding(@NonNull ConstraintLayout root, @NonNull AppBarLayout appBar,
      @NonNull BoughtWithBlock boughtWithBlock,
      @NonNull BoughtWithBlock boughtWithBlockExperimental, @NonNull AppCompatTextView button,
      @NonNull AppCompatButton buyButton, @NonNull ImageView cancelChoose,
      @NonNull CartHeaderIssueBinding cartError, @NonNull MaxHeightRecyclerView cartRecycler,
      @NonNull LayoutCartUpsaleOfferBinding cartUpsaleOffer, @NonNull LinearLayout date,
      @NonNull TextView dateValue, @NonNull TextView discount, @NonNull LinearLayout footer,
      @NonNull TextView footerItemsAmount, @NonNull TextView footerTotal,
      @NonNull HeaderProgressView headerPrice, @NonNull TextView itemsAmount,
      @NonNull TextView itemsAmountValue, @NonNull TextView mainTitle,
      @NonNull CartHeaderNoChoosedItemsBinding noChoosedItem,
      @NonNull CartHeaderOversizedBinding oversizedHeader, @NonNull CartPromoLayoutBinding promo,
      @NonNull ComposeView promotionAction, @NonNull CustomNestedScrollView scrollView,
      @NonNull TextView totalValue, @NonNull CartHeaderUnpaidorderBinding unpaidHeader) {
    this.root = root;
    this.appBar = appBar;
    this.boughtWithBlock = boughtWithBlock;
    this.boughtWithBlockExperimental = boughtWithBlockExperimental;
    this.button = button;
    this.buyButton = buyButton;
    this.cancelChoose = cancelChoose;
    this.cartError = cartError;
    this.cartRecycler = cartRecycler;
    this.cartUpsaleOffer = cartUpsaleOffer;
    this.date = date;
    this.dateValue = dateValue;
    this.discount = discount;
    this.footer = footer;
    this.footerItemsAmount = footerItemsAmount;
    this.footerTotal = footerTotal;
    this.headerPrice = headerPrice;
    this.itemsAmount = itemsAmount;
    this.itemsAmountValue = itemsAmountValue;
    this.mainTitle = mainTitle;
    this.noChoosedItem = noChoosedItem;
    this.oversizedHeader = oversizedHeader;
    this.promo = promo;
    this.promotionAction = promotionAction;
    this.scrollView = scrollView;
    this.totalValue = totalValue;
    this.unpaidHeader = unpaidHeader;
  }

  @NonNull
  public static CartLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind gets this layout's ConstraintLayout root; a non-null
    // parent still supplies layout params and is required when attachToParent is true.
    View root = inflater.inflate(R.layout.cart_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartLayoutBinding bind(@NonNull View rootView) {
    int id;
    // IDs are checked alphabetically by resource name; when several are missing only the first in
    // that order is reported, e.g. a layout lacking both date and total fails with date.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewFinder.findView(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bought_with_block;
      BoughtWithBlock boughtWithBlock = ViewFinder.findView(rootView, id);
      if (boughtWithBlock == null) {
        break missingId;
      }

      id = R.id.bought_with_block_experimental;
      BoughtWithBlock boughtWithBlockExperimental = ViewFinder.findView(rootView, id);
      if (boughtWithBlockExperimental == null) {
        break missingId;
      }

      id = R.id.button;
      AppCompatTextView button = ViewFinder.findView(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.buy_button;
      AppCompatButton buyButton = ViewFinder.findView(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.cancel_choose;
      ImageView cancelChoose = ViewFinder.findView(rootView, id);
      if (cancelChoose == null) {
        break missingId;
      }

      id = R.id.cart_error;
      View cartError = ViewFinder.findView(rootView, id);
      if (cartError == null) {
        break missingId;
      }
      // The include's view is wrapped immediately, so CartHeaderIssueBinding.bind runs before
      // cart_recycler is looked up.
      CartHeaderIssueBinding binding_cartError = CartHeaderIssueBinding.bind(cartError);

      id = R.id.cart_recycler;
      MaxHeightRecyclerView cartRecycler = ViewFinder.findView(rootView, id);
      if (cartRecycler == null) {
        break missingId;
      }

      id = R.id.cart_upsale_offer;
      View cartUpsaleOffer = ViewFinder.findView(rootView, id);
      if (cartUpsaleOffer == null) {
        break missingId;
      }
      // This include uses the upsale offer feature's own binding class.
      LayoutCartUpsaleOfferBinding binding_cartUpsaleOffer = LayoutCartUpsaleOfferBinding.bind(cartUpsaleOffer);

      // Presence-only check, like coordinator_layout, header, items_weight, order, order_total,
      // root_layout and total: each must exist or bind throws.
      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewFinder.findView(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewFinder.findView(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.date;
      LinearLayout date = ViewFinder.findView(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.date_value;
      TextView dateValue = ViewFinder.findView(rootView, id);
      if (dateValue == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = ViewFinder.findView(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewFinder.findView(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.footer_items_amount;
      TextView footerItemsAmount = ViewFinder.findView(rootView, id);
      if (footerItemsAmount == null) {
        break missingId;
      }

      id = R.id.footer_total;
      TextView footerTotal = ViewFinder.findView(rootView, id);
      if (footerTotal == null) {
        break missingId;
      }

      id = R.id.header;
      FrameLayout header = ViewFinder.findView(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_price;
      HeaderProgressView headerPrice = ViewFinder.findView(rootView, id);
      if (headerPrice == null) {
        break missingId;
      }

      id = R.id.items_amount;
      TextView itemsAmount = ViewFinder.findView(rootView, id);
      if (itemsAmount == null) {
        break missingId;
      }

      id = R.id.items_amount_value;
      TextView itemsAmountValue = ViewFinder.findView(rootView, id);
      if (itemsAmountValue == null) {
        break missingId;
      }

      id = R.id.items_weight;
      TextView itemsWeight = ViewFinder.findView(rootView, id);
      if (itemsWeight == null) {
        break missingId;
      }

      id = R.id.main_title;
      TextView mainTitle = ViewFinder.findView(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.no_choosed_item;
      View noChoosedItem = ViewFinder.findView(rootView, id);
      if (noChoosedItem == null) {
        break missingId;
      }
      // This nested bind requires no_progress and title inside the include and a ConstraintLayout
      // root; a missing title there is reported as title, not as no_choosed_item.
      CartHeaderNoChoosedItemsBinding binding_noChoosedItem = CartHeaderNoChoosedItemsBinding.bind(noChoosedItem);

      id = R.id.order;
      TextView order = ViewFinder.findView(rootView, id);
      if (order == null) {
        break missingId;
      }

      id = R.id.order_total;
      ConstraintLayout orderTotal = ViewFinder.findView(rootView, id);
      if (orderTotal == null) {
        break missingId;
      }

      id = R.id.oversized_header;
      View oversizedHeader = ViewFinder.findView(rootView, id);
      if (oversizedHeader == null) {
        break missingId;
      }
      // CartHeaderOversizedBinding.bind then checks help_button, subtitle, title and buy_button
      // within the include, in that order.
      CartHeaderOversizedBinding binding_oversizedHeader = CartHeaderOversizedBinding.bind(oversizedHeader);

      id = R.id.promo;
      View promo = ViewFinder.findView(rootView, id);
      if (promo == null) {
        break missingId;
      }
      // Requires cart_promo_progress and cart_promo_text inside the include and throws
      // ClassCastException if the include's root is not a CoordinatorLayout.
      CartPromoLayoutBinding binding_promo = CartPromoLayoutBinding.bind(promo);

      id = R.id.promotionAction;
      ComposeView promotionAction = ViewFinder.findView(rootView, id);
      if (promotionAction == null) {
        break missingId;
      }

      id = R.id.root_layout;
      FrameLayout rootLayout = ViewFinder.findView(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      CustomNestedScrollView scrollView = ViewFinder.findView(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewFinder.findView(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.total_value;
      TextView totalValue = ViewFinder.findView(rootView, id);
      if (totalValue == null) {
        break missingId;
      }

      id = R.id.unpaid_header;
      View unpaidHeader = ViewFinder.findView(rootView, id);
      if (unpaidHeader == null) {
        break missingId;
      }
      // Last lookup; CartHeaderUnpaidorderBinding.bind requires five IDs, so e.g. an unpaid header
      // without orders_image fails here naming orders_image.
      CartHeaderUnpaidorderBinding binding_unpaidHeader = CartHeaderUnpaidorderBinding.bind(unpaidHeader);

      // Reached only after all lookups and child binds succeed; rootView itself must be a
      // ConstraintLayout or this cast throws ClassCastException.
      return new CartLayoutBinding((ConstraintLayout) rootView, appbar, boughtWithBlock,
          boughtWithBlockExperimental, button, buyButton, cancelChoose, binding_cartError,
          cartRecycler, binding_cartUpsaleOffer, date, dateValue, discount, footer,
          footerItemsAmount, footerTotal, headerPrice, itemsAmount, itemsAmountValue, mainTitle,
          binding_noChoosedItem, binding_oversizedHeader, binding_promo, promotionAction,
          scrollView, totalValue, binding_unpaidHeader);
    }
    // id still holds the ID whose lookup returned null; getResourceName turns it into the readable
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
