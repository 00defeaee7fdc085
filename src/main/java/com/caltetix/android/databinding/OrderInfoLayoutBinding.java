/*
 * Gives typed references to fourteen views of an inflated order_info_layout tree: thirteen text
 * views and one ConstraintLayout. inflate builds the tree, optionally attaches it to a parent, and
 * hands the root to bind. bind looks up each child by id in a fixed order and throws at the first
 * one missing. The root itself is not stored; bind only requires it to be a ConstraintLayout.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBinding;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class OrderInfoLayoutBinding implements ViewBinding {
  @NonNull
  public final TextView deliveryTitle;

  @NonNull
  public final TextView discountTotal;

  @NonNull
  public final TextView ecoPrice;

  @NonNull
  public final TextView ecoTv;

  /**
   * Filled from id fragment_delivery_date.
   */
  @NonNull
  public final TextView fragmentDeliveryDate;

  @NonNull
  public final TextView nonEcoPrice;

  @NonNull
  public final TextView nonEcoTv;

  /**
   * The only field that is not a TextView; it is filled from id order_delivery_date.
   */
  @NonNull
  public final ConstraintLayout orderDeliveryDate;

  @NonNull
  public final TextView priceInfo;

  @NonNull
  public final TextView promoPrice;

  @NonNull
  public final TextView promoTv;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView totalTv;

  @NonNull
  public final TextView yourOrder;

  /**
   * The constructor stores whatever it is given without checks, so only bind guarantees that every
   * view was actually found.
   */
  public OrderInfoLayoutBinding(@NonNull TextView deliveryTitle, @NonNull TextView discountTotal,
      @NonNull TextView ecoPrice, @NonNull TextView ecoTv, @NonNull TextView fragmentDeliveryDate,
      @NonNull TextView nonEcoPrice, @NonNull TextView nonEcoTv,
      @NonNull ConstraintLayout orderDeliveryDate, @NonNull TextView priceInfo,
      @NonNull TextView promoPrice, @NonNull TextView promoTv, @NonNull TextView totalPrice,
      @NonNull TextView totalTv, @NonNull TextView yourOrder) {
    this.deliveryTitle = deliveryTitle;
    this.discountTotal = discountTotal;
    this.ecoPrice = ecoPrice;
    this.ecoTv = ecoTv;
    this.fragmentDeliveryDate = fragmentDeliveryDate;
    this.nonEcoPrice = nonEcoPrice;
    this.nonEcoTv = nonEcoTv;
    this.orderDeliveryDate = orderDeliveryDate;
    this.priceInfo = priceInfo;
    this.promoPrice = promoPrice;
    this.promoTv = promoTv;
    this.totalPrice = totalPrice;
    this.totalTv = totalTv;
    this.yourOrder = yourOrder;
  }

  @NonNull
  public static OrderInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by hand below, so bind receives
    // the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.order_info_layout, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderInfoLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is then reported.
    int id;
    missingId: {
      // Suppose delivery_title is present but discount_total is absent: id then still holds
      // discount_total at the break, so the message names that view.
      id = R.id.delivery_title;
      TextView deliveryTitle = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (deliveryTitle == null) {
        break missingId;
      }

      id = R.id.discount_total;
      TextView discountTotal = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (discountTotal == null) {
        break missingId;
      }

      id = R.id.eco_price;
      TextView ecoPrice = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (ecoPrice == null) {
        break missingId;
      }

      id = R.id.eco_tv;
      TextView ecoTv = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (ecoTv == null) {
        break missingId;
      }

      id = R.id.fragment_delivery_date;
      TextView fragmentDeliveryDate = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (fragmentDeliveryDate == null) {
        break missingId;
      }

      id = R.id.non_eco_price;
      TextView nonEcoPrice = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (nonEcoPrice == null) {
        break missingId;
      }

      id = R.id.non_eco_tv;
      TextView nonEcoTv = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (nonEcoTv == null) {
        break missingId;
      }

      id = R.id.order_delivery_date;
      ConstraintLayout orderDeliveryDate =
          (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (orderDeliveryDate == null) {
        break missingId;
      }

      // This cast sits between order_delivery_date and price_info. If the root is not a
      // ConstraintLayout and the first eight views are present, ClassCastException is thrown
      // before the remaining six ids are checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.price_info;
      TextView priceInfo = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (priceInfo == null) {
        break missingId;
      }

      id = R.id.promo_price;
      TextView promoPrice = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (promoPrice == null) {
        break missingId;
      }

      id = R.id.promo_tv;
      TextView promoTv = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (promoTv == null) {
        break missingId;
      }

      id = R.id.total_price;
      // A view under this id that is not a TextView fails here with ClassCastException, not with
      // the missing-view message.
      TextView totalPrice = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.total_tv;
      TextView totalTv = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (totalTv == null) {
        break missingId;
      }

      id = R.id.your_order;
      TextView yourOrder = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (yourOrder == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Because most of them are
      // TextViews, swapping two still compiles but attaches the wrong views to the fields.
      return new OrderInfoLayoutBinding(deliveryTitle, discountTotal, ecoPrice, ecoTv,
          fragmentDeliveryDate, nonEcoPrice, nonEcoTv, orderDeliveryDate, priceInfo, promoPrice,
          promoTv, totalPrice, totalTv, yourOrder);
    }
    // getResourceName gives the full package:id/entry name of the missing view. It throws
    // Resources.NotFoundException instead if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if your_order is the only absent view, every earlier check passes and the
    // message ends with the full name ending in id/your_order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
