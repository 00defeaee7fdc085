/*
 * Wraps one inflated new_item_card view tree and exposes fourteen typed, final view fields.
 * inflate builds the tree from the layout and, if asked, attaches it to a parent, then hands the
 * root to bind. bind looks up every required child by id, casts each one to its expected type, and
 * passes the views it found to the constructor. It throws at the first required id that is absent,
 * so a binding returned by bind has every field filled.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBinding;

import ru.mivevik.ui.components.BadgeView;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class NewItemCardBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; it is the same object as main.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton addToFavoritesButton;

  @NonNull
  public final BadgeView badges;

  @NonNull
  public final LinearLayout blur;

  @NonNull
  public final LinearLayout cardConstraint;

  @NonNull
  public final ConstraintLayout constraintLayoutImageHolder;

  /**
   * Filled from id fullPriceBig; the fullPrice view that bind also checks has a different id.
   */
  @NonNull
  public final TextView fullPriceBig;

  @NonNull
  public final BadgeView installmentBadge;

  /**
   * Filled from id itemImageNew, so the field name and the id differ.
   */
  @NonNull
  public final ImageView itemImage;

  /**
   * Set from the same cast of the root as rootView, not from an id lookup, so both fields point at
   * one view.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final LinearLayoutCompat priceForCategoryPage;

  @NonNull
  public final LinearLayoutCompat priceForMainPage;

  @NonNull
  public final TextView sellPriceBig;

  /**
   * Filled from id tvTitleNew.
   */
  @NonNull
  public final TextView titleNew;

  public NewItemCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton addToFavoritesButton, @NonNull BadgeView badges,
      @NonNull LinearLayout blur, @NonNull LinearLayout cardConstraint,
      @NonNull ConstraintLayout constraintLayoutImageHolder, @NonNull TextView fullPriceBig,
      @NonNull BadgeView installmentBadge, @NonNull ImageView itemImage,
      @NonNull ConstraintLayout main, @NonNull LinearLayoutCompat priceForCategoryPage,
      @NonNull LinearLayoutCompat priceForMainPage, @NonNull TextView sellPriceBig,
      @NonNull TextView titleNew) {
    this.rootView = rootView;
    this.addToFavoritesButton = addToFavoritesButton;
    this.badges = badges;
    this.blur = blur;
    this.cardConstraint = cardConstraint;
    this.constraintLayoutImageHolder = constraintLayoutImageHolder;
    this.fullPriceBig = fullPriceBig;
    this.installmentBadge = installmentBadge;
    this.itemImage = itemImage;
    this.main = main;
    this.priceForCategoryPage = priceForCategoryPage;
    this.priceForMainPage = priceForMainPage;
    this.sellPriceBig = sellPriceBig;
    this.titleNew = titleNew;
  }

  @NonNull
  public static NewItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true: the parent only supplies layout params,
    // and attaching is done by hand below. This keeps the inflated root, not the parent, as the
    // value handed to bind.
    View root = inflater.inflate(R.layout.new_item_card, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view still throws even though the root was already
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static NewItemCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is then reported.
    int id;
    missingId: {
      // id is assigned before each lookup, so a break reports the view being checked. Because the
      // checks run in this order, if both badges and blur are absent, only badges is named.
      id = R.id.add_to_favorites_button;
      ImageButton addToFavoritesButton = (ImageButton) ViewFinder.findChildViewById(rootView, id);
      if (addToFavoritesButton == null) {
        break missingId;
      }

      id = R.id.badges;
      BadgeView badges = (BadgeView) ViewFinder.findChildViewById(rootView, id);
      if (badges == null) {
        break missingId;
      }

      id = R.id.blur;
      LinearLayout blur = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (blur == null) {
        break missingId;
      }

      id = R.id.cardConstraint;
      LinearLayout cardConstraint = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (cardConstraint == null) {
        break missingId;
      }

      id = R.id.constraintLayout_image_holder;
      ConstraintLayout constraintLayoutImageHolder =
          (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (constraintLayoutImageHolder == null) {
        break missingId;
      }

      id = R.id.fullPrice;
      // Views kept only in locals are still required: a layout without fullPrice makes bind throw.
      TextView fullPrice = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (fullPrice == null) {
        break missingId;
      }

      id = R.id.fullPriceBig;
      TextView fullPriceBig = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (fullPriceBig == null) {
        break missingId;
      }

      id = R.id.image_blur;
      ImageView imageBlur = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (imageBlur == null) {
        break missingId;
      }

      id = R.id.installment_badge;
      BadgeView installmentBadge = (BadgeView) ViewFinder.findChildViewById(rootView, id);
      if (installmentBadge == null) {
        break missingId;
      }

      id = R.id.itemImageNew;
      ImageView itemImage = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      // This cast cannot return null, but it throws ClassCastException if the root is not a
      // ConstraintLayout. It runs after the first ten lookups, so a missing view among those is
      // reported before a wrong root type.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.order_amount;
      TextView orderAmount = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (orderAmount == null) {
        break missingId;
      }

      id = R.id.price_for_category_page;
      LinearLayoutCompat priceForCategoryPage =
          (LinearLayoutCompat) ViewFinder.findChildViewById(rootView, id);
      if (priceForCategoryPage == null) {
        break missingId;
      }

      id = R.id.price_for_main_page;
      LinearLayoutCompat priceForMainPage =
          (LinearLayoutCompat) ViewFinder.findChildViewById(rootView, id);
      if (priceForMainPage == null) {
        break missingId;
      }

      id = R.id.rating;
      TextView rating = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.remove_from_favorites_button;
      ImageButton removeFromFavoritesButton =
          (ImageButton) ViewFinder.findChildViewById(rootView, id);
      if (removeFromFavoritesButton == null) {
        break missingId;
      }

      id = R.id.sellPrice;
      TextView sellPrice = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (sellPrice == null) {
        break missingId;
      }

      id = R.id.sellPriceBig;
      TextView sellPriceBig = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (sellPriceBig == null) {
        break missingId;
      }

      id = R.id.star_sign;
      ImageView starSign = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (starSign == null) {
        break missingId;
      }

      id = R.id.star_with_order_amount;
      LinearLayout starWithOrderAmount = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (starWithOrderAmount == null) {
        break missingId;
      }

      id = R.id.tvTitleNew;
      TextView titleNew = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (titleNew == null) {
        break missingId;
      }

      // A view of the wrong type under a correct id fails earlier, at its own cast, with
      // ClassCastException rather than the missing-view message.
      return new NewItemCardBinding((ConstraintLayout) rootView, addToFavoritesButton, badges,
          blur, cardConstraint, constraintLayoutImageHolder, fullPriceBig, installmentBadge,
          itemImage, main, priceForCategoryPage, priceForMainPage, sellPriceBig, titleNew);
    }
    // getResourceName returns the full name in the form package:id/entry. It throws
    // Resources.NotFoundException instead if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // When badges is missing, for example, the message ends with the full resource name ending in
    // id/badges.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
