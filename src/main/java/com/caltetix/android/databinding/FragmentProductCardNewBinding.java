/*
 * Gives typed access to the views of the fragment_product_card_new layout, so callers use final
 * fields instead of repeated id lookups. Both inflate overloads inflate that layout and pass the
 * resulting root to bind. bind looks up each required child by id, casts the root to FrameLayout
 * and passes the found views by position to the constructor, which only stores them. Several
 * looked-up views are only checked for presence and are not kept. A null lookup stops binding at
 * once with a NullPointerException that names the resource id, so a binding object exists only
 * when every required view was found.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.caverock.androidsvg.SVGImageView;
import com.caltetix.android.ui.custom_view.CustomPriceButtonLayouts;
import com.caltetix.android.ui.custom_view.CustomProductTitle;
import com.caltetix.android.utils.custom_views.FixedPhotoViewPager;

import p7.a_2;

import ru.mivevik.growth.experiments.ui.product.card.OfficialSellerLayout;
import ru.mivevik.ui.components.OfferView;

import uz.uzum.app.R;
import uz.uzum.feature.feedback.databinding.ReviewReplyLayoutBinding;

import util3.ViewFinder;

/**
 * Holds one reference per exposed view. Every field is final and set only in the constructor, so a
 * binding stays tied to the single view tree it was built from; a newly inflated tree needs a new
 * binding from inflate or bind.
 */
public final class FragmentProductCardNewBinding implements a_2 {
  /**
   * Root of the inflated tree. bind casts the layout's root to FrameLayout before storing it, so
   * the layout's top element must be a FrameLayout or binding fails with a ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Each field is filled from the child whose id is the snake_case form of its name, for example
   * amountTextView from amount_text_view. The exceptions are progressBar, promoActions, promoAnim
   * and promoImage, whose ids are camelCase, and progressBar, whose id is progressBar12.
   */
  @NonNull
  public final TextView amountTextView;

  @NonNull
  public final TableLayout attributesContainer;

  @NonNull
  public final ComposeView badges;

  @NonNull
  public final ComposeView badgesTop;

  @NonNull
  public final ConstraintLayout categoryLayout;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final TableLayout characteristicContainer;

  @NonNull
  public final Button chatButton;

  @NonNull
  public final TableLayout commentsContainer;

  /**
   * A child found by id under the root, separate from rootView itself; the root is the
   * FrameLayout, not this CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final CustomPriceButtonLayouts customPriceButtonsLayout;

  @NonNull
  public final ConstraintLayout descriptionHider;

  @NonNull
  public final TextView discountTimer;

  @NonNull
  public final LinearLayout discountWanted;

  /**
   * Typed as LinearLayout rather than Button, so any click listener or state for this control is
   * set on the layout itself.
   */
  @NonNull
  public final LinearLayout discountWantedButton;

  @NonNull
  public final TextView discountWantedButtonText;

  @NonNull
  public final ImageView discountWantedIv;

  @NonNull
  public final TextView discountWantedText;

  @NonNull
  public final LinearLayout freeDeliveryContainer;

  @NonNull
  public final TextView fullPrice;

  @NonNull
  public final SVGImageView motivationIcon;

  @NonNull
  public final FrameLayout motivationIconContainer;

  @NonNull
  public final OfficialSellerLayout officialSellerLayout;

  @NonNull
  public final TextView orderAmountShop;

  @NonNull
  public final TextView pageCounter;

  @NonNull
  public final ConstraintLayout priceLayout;

  @NonNull
  public final ImageButton productBackButton;

  @NonNull
  public final NestedScrollView productCardLayout;

  @NonNull
  public final ConstraintLayout productContentLayout;

  @NonNull
  public final CustomProductTitle productCustomTitle;

  @NonNull
  public final ConstraintLayout productDescriptionLayout;

  @NonNull
  public final ImageButton productFavoriteButton;

  @NonNull
  public final ConstraintLayout productImageLayout;

  @NonNull
  public final ConstraintLayout productPriceLayout;

  @NonNull
  public final ConstraintLayout productReviewLayout;

  @NonNull
  public final RatingBar productReviewRating;

  @NonNull
  public final ImageButton productShareButton;

  @NonNull
  public final ImageButton productUnfavoriteButton;

  @NonNull
  public final FixedPhotoViewPager productViewpager;

  /**
   * Filled from the view with id progressBar12, not progress_bar. Search the layout by that id
   * when changing it.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ComposeView promoActions;

  @NonNull
  public final LottieAnimationView promoAnim;

  @NonNull
  public final ImageView promoImage;

  @NonNull
  public final ComposeView promoInstallmentButton;

  /**
   * A nested binding rather than a View. bind finds the view with id reply_layout and wraps it
   * with ReviewReplyLayoutBinding.bind, so the reply area's inner views are reached through this
   * object.
   */
  @NonNull
  public final ReviewReplyLayoutBinding replyLayout;

  @NonNull
  public final Button requestButton;

  @NonNull
  public final ComposeView returnProduct;

  @NonNull
  public final TextView reviewContent;

  @NonNull
  public final TextView reviewCustomerName;

  @NonNull
  public final TextView reviewDate;

  @NonNull
  public final ImageView reviewPhoto1;

  @NonNull
  public final ImageView reviewPhoto2;

  @NonNull
  public final ImageView reviewPhoto3;

  @NonNull
  public final TextView sellPrice;

  @NonNull
  public final ConstraintLayout shopLayout;

  @NonNull
  public final TextView shopTitle;

  @NonNull
  public final Button showDescriptionButton;

  @NonNull
  public final Button showReviewsButton;

  @NonNull
  public final ConstraintLayout similarLayout;

  @NonNull
  public final RecyclerView similarRecycler;

  @NonNull
  public final ConstraintLayout topPanel;

  @NonNull
  public final LinearLayout uzumBankCashbackContainer;

  /**
   * Typed as TextView even though it is used as a button, so only TextView methods are available
   * without a cast.
   */
  @NonNull
  public final TextView videoButton;

  @NonNull
  public final OfferView viewedProductsOffer;

  /**
   * Last field; the constructor's parameters, its assignments and the argument list in bind all
   * end with this view, in the same order as the fields.
   */
  @NonNull
  public final ImageButton viewpagerCloseButton;

  public FragmentProductCardNewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView amountTextView, @NonNull TableLayout attributesContainer,
      @NonNull ComposeView badges, @NonNull ComposeView badgesTop,
      @NonNull ConstraintLayout categoryLayout, @NonNull TextView categoryTitle,
      @NonNull TableLayout characteristicContainer, @NonNull Button chatButton,
      @NonNull TableLayout commentsContainer, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull CustomPriceButtonLayouts customPriceButtonsLayout,
      @NonNull ConstraintLayout descriptionHider, @NonNull TextView discountTimer,
      @NonNull LinearLayout discountWanted, @NonNull LinearLayout discountWantedButton,
      @NonNull TextView discountWantedButtonText, @NonNull ImageView discountWantedIv,
      @NonNull TextView discountWantedText, @NonNull LinearLayout freeDeliveryContainer,
      @NonNull TextView fullPrice, @NonNull SVGImageView motivationIcon,
      @NonNull FrameLayout motivationIconContainer,
      @NonNull OfficialSellerLayout officialSellerLayout, @NonNull TextView orderAmountShop,
      @NonNull TextView pageCounter, @NonNull ConstraintLayout priceLayout,
      @NonNull ImageButton productBackButton, @NonNull NestedScrollView productCardLayout,
      @NonNull ConstraintLayout productContentLayout,
      @NonNull CustomProductTitle productCustomTitle,
      @NonNull ConstraintLayout productDescriptionLayout,
      @NonNull ImageButton productFavoriteButton, @NonNull ConstraintLayout productImageLayout,
      @NonNull ConstraintLayout productPriceLayout, @NonNull ConstraintLayout productReviewLayout,
      @NonNull RatingBar productReviewRating, @NonNull ImageButton productShareButton,
      @NonNull ImageButton productUnfavoriteButton, @NonNull FixedPhotoViewPager productViewpager,
      @NonNull ProgressBar progressBar, @NonNull ComposeView promoActions,
      @NonNull LottieAnimationView promoAnim, @NonNull ImageView promoImage,
      @NonNull ComposeView promoInstallmentButton, @NonNull ReviewReplyLayoutBinding replyLayout,
      @NonNull Button requestButton, @NonNull ComposeView returnProduct,
      @NonNull TextView reviewContent, @NonNull TextView reviewCustomerName,
      @NonNull TextView reviewDate, @NonNull ImageView reviewPhoto1,
      @NonNull ImageView reviewPhoto2, @NonNull ImageView reviewPhoto3,
      @NonNull TextView sellPrice, @NonNull ConstraintLayout shopLayout,
      @NonNull TextView shopTitle, @NonNull Button showDescriptionButton,
      @NonNull Button showReviewsButton, @NonNull ConstraintLayout similarLayout,
      @NonNull RecyclerView similarRecycler, @NonNull ConstraintLayout topPanel,
      @NonNull LinearLayout uzumBankCashbackContainer, @NonNull TextView videoButton,
      @NonNull OfferView viewedProductsOffer, @NonNull ImageButton viewpagerCloseButton) {
    // Each parameter is assigned to the field of the same name. Adding a view needs a field, a
    // parameter, an assignment here, a lookup in bind and a matching argument in bind's
    // constructor call.
    this.rootView = rootView;
    this.amountTextView = amountTextView;
    this.attributesContainer = attributesContainer;
    this.badges = badges;
    this.badgesTop = badgesTop;
    this.categoryLayout = categoryLayout;
    this.categoryTitle = categoryTitle;
    this.characteristicContainer = characteristicContainer;
    this.chatButton = chatButton;
    this.commentsContainer = commentsContainer;
    this.coordinatorLayout = coordinatorLayout;
    this.customPriceButtonsLayout = customPriceButtonsLayout;
    this.descriptionHider = descriptionHider;
    this.discountTimer = discountTimer;
    this.discountWanted = discountWanted;
    this.discountWantedButton = discountWantedButton;
    this.discountWantedButtonText = discountWantedButtonText;
    this.discountWantedIv = discountWantedIv;
    this.discountWantedText = discountWantedText;
    this.freeDeliveryContainer = freeDeliveryContainer;
    this.fullPrice = fullPrice;
    this.motivationIcon = motivationIcon;
    this.motivationIconContainer = motivationIconContainer;
    this.officialSellerLayout = officialSellerLayout;
    this.orderAmountShop = orderAmountShop;
    this.pageCounter = pageCounter;
    this.priceLayout = priceLayout;
    this.productBackButton = productBackButton;
    this.productCardLayout = productCardLayout;
    this.productContentLayout = productContentLayout;
    this.productCustomTitle = productCustomTitle;
    this.productDescriptionLayout = productDescriptionLayout;
    this.productFavoriteButton = productFavoriteButton;
    this.productImageLayout = productImageLayout;
    this.productPriceLayout = productPriceLayout;
    this.productReviewLayout = productReviewLayout;
    this.productReviewRating = productReviewRating;
    this.productShareButton = productShareButton;
    this.productUnfavoriteButton = productUnfavoriteButton;
    this.productViewpager = productViewpager;
    this.progressBar = progressBar;
    this.promoActions = promoActions;
    this.promoAnim = promoAnim;
    this.promoImage = promoImage;
    this.promoInstallmentButton = promoInstallmentButton;
    // Stores the nested binding built in bind, not the raw reply view, so callers never get the
    // plain reply_layout View from this class.
    this.replyLayout = replyLayout;
    this.requestButton = requestButton;
    this.returnProduct = returnProduct;
    this.reviewContent = reviewContent;
    this.reviewCustomerName = reviewCustomerName;
    this.reviewDate = reviewDate;
    this.reviewPhoto1 = reviewPhoto1;
    this.reviewPhoto2 = reviewPhoto2;
    this.reviewPhoto3 = reviewPhoto3;
    this.sellPrice = sellPrice;
    this.shopLayout = shopLayout;
    this.shopTitle = shopTitle;
    this.showDescriptionButton = showDescriptionButton;
    this.showReviewsButton = showReviewsButton;
    this.similarLayout = similarLayout;
    this.similarRecycler = similarRecycler;
    this.topPanel = topPanel;
    this.uzumBankCashbackContainer = uzumBankCashbackContainer;
    this.videoButton = videoButton;
    this.viewedProductsOffer = viewedProductsOffer;
    this.viewpagerCloseButton = viewpagerCloseButton;
  }

  /**
   * Form with no parent. The root gets no layout params from a container and is not attached, so
   * the caller must add rootView to a container itself.
   */
  @NonNull
  public static FragmentProductCardNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false; attachToParent being false keeps the two-argument
    // path clear of the addView call.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; the root is attached by hand after
   * inflation rather than by the inflater.
   */
  @NonNull
  public static FragmentProductCardNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Passing parent only lets it build layout params
    // for the root from that container. With attach set to true, LayoutInflater would return the
    // parent instead of the layout's own root, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.fragment_product_card_new, parent, false);
    // When attachToParent is true, parent must be non-null. Otherwise addView throws a
    // NullPointerException before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so when a required view is missing the exception is thrown
    // with the root already added to parent.
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, not only one from inflate. Required ids
   * are looked up one at a time, and the first lookup that yields null ends the search, so later
   * ids are never examined.
   */
  @NonNull
  public static FragmentProductCardNewBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below, reporting the last looked-up id.
    int id;
    // id always holds the id being looked up. After a break it names exactly the missing view: if
    // badges_top is absent, id equals R.id.badges_top when control leaves the block, and no later
    // lookup runs.
    missingId: {
      id = R.id.amount_text_view;
      // The lookup's result type is inferred from the receiving variable, so a view of an
      // unrelated class under this id fails with a ClassCastException here, not with the
      // missing-view exception.
      TextView amountTextView = ViewFinder.findChildViewById(rootView, id);
      // Null is the only failure checked. break leaves the labeled block with id unchanged,
      // skipping the constructor call and every remaining lookup.
      if (amountTextView == null) {
        break missingId;
      }

      // Each block below repeats the same three steps: set id, look up, break on null. Setting id
      // first is what keeps the error message pointing at the right view.
      id = R.id.attributes_container;
      TableLayout attributesContainer = ViewFinder.findChildViewById(rootView, id);
      if (attributesContainer == null) {
        break missingId;
      }

      id = R.id.badges;
      ComposeView badges = ViewFinder.findChildViewById(rootView, id);
      if (badges == null) {
        break missingId;
      }

      id = R.id.badges_top;
      ComposeView badgesTop = ViewFinder.findChildViewById(rootView, id);
      if (badgesTop == null) {
        break missingId;
      }

      // A presence check only: no field keeps this view, but if it is missing the whole bind still
      // fails.
      id = R.id.category_arrow;
      ImageView categoryArrow = ViewFinder.findChildViewById(rootView, id);
      if (categoryArrow == null) {
        break missingId;
      }

      id = R.id.category_layout;
      ConstraintLayout categoryLayout = ViewFinder.findChildViewById(rootView, id);
      if (categoryLayout == null) {
        break missingId;
      }

      id = R.id.category_title;
      TextView categoryTitle = ViewFinder.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.characteristic_container;
      TableLayout characteristicContainer = ViewFinder.findChildViewById(rootView, id);
      if (characteristicContainer == null) {
        break missingId;
      }

      id = R.id.chat_button;
      Button chatButton = ViewFinder.findChildViewById(rootView, id);
      if (chatButton == null) {
        break missingId;
      }

      id = R.id.comments_container;
      TableLayout commentsContainer = ViewFinder.findChildViewById(rootView, id);
      if (commentsContainer == null) {
        break missingId;
      }

      // The cast comes after ten lookups. A root that is not a FrameLayout throws
      // ClassCastException here, but only when those ten views were all found; otherwise the
      // missing-view exception is thrown first.
      FrameLayout rootView_ = (FrameLayout) rootView;

      // Lookups after the cast still search from rootView as a plain View; rootView_ is kept only
      // for the constructor.
      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewFinder.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.custom_price_buttons_layout;
      CustomPriceButtonLayouts customPriceButtonsLayout = ViewFinder.findChildViewById(rootView, id);
      if (customPriceButtonsLayout == null) {
        break missingId;
      }

      // ConstraintLayout Barrier helpers are looked up like ordinary views. Like the other unkept
      // views they must exist, but they are not passed to the constructor.
      id = R.id.delivery_barrier;
      Barrier deliveryBarrier = ViewFinder.findChildViewById(rootView, id);
      if (deliveryBarrier == null) {
        break missingId;
      }

      id = R.id.description_hider;
      ConstraintLayout descriptionHider = ViewFinder.findChildViewById(rootView, id);
      if (descriptionHider == null) {
        break missingId;
      }

      id = R.id.discount_timer;
      TextView discountTimer = ViewFinder.findChildViewById(rootView, id);
      if (discountTimer == null) {
        break missingId;
      }

      id = R.id.discount_wanted;
      LinearLayout discountWanted = ViewFinder.findChildViewById(rootView, id);
      if (discountWanted == null) {
        break missingId;
      }

      id = R.id.discount_wanted_button;
      LinearLayout discountWantedButton = ViewFinder.findChildViewById(rootView, id);
      if (discountWantedButton == null) {
        break missingId;
      }

      id = R.id.discount_wanted_button_text;
      TextView discountWantedButtonText = ViewFinder.findChildViewById(rootView, id);
      if (discountWantedButtonText == null) {
        break missingId;
      }

      id = R.id.discount_wanted_iv;
      ImageView discountWantedIv = ViewFinder.findChildViewById(rootView, id);
      if (discountWantedIv == null) {
        break missingId;
      }

      id = R.id.discount_wanted_text;
      TextView discountWantedText = ViewFinder.findChildViewById(rootView, id);
      if (discountWantedText == null) {
        break missingId;
      }

      id = R.id.eco_barrier;
      Barrier ecoBarrier = ViewFinder.findChildViewById(rootView, id);
      if (ecoBarrier == null) {
        break missingId;
      }

      id = R.id.free_delivery_container;
      LinearLayout freeDeliveryContainer = ViewFinder.findChildViewById(rootView, id);
      if (freeDeliveryContainer == null) {
        break missingId;
      }

      id = R.id.full_price;
      TextView fullPrice = ViewFinder.findChildViewById(rootView, id);
      if (fullPrice == null) {
        break missingId;
      }

      // Required but not exposed. Code that needs this text view must find it again by id or add a
      // field and a constructor parameter for it.
      id = R.id.item_description;
      TextView itemDescription = ViewFinder.findChildViewById(rootView, id);
      if (itemDescription == null) {
        break missingId;
      }

      id = R.id.motivation_icon;
      SVGImageView motivationIcon = ViewFinder.findChildViewById(rootView, id);
      if (motivationIcon == null) {
        break missingId;
      }

      id = R.id.motivation_icon_container;
      FrameLayout motivationIconContainer = ViewFinder.findChildViewById(rootView, id);
      if (motivationIconContainer == null) {
        break missingId;
      }

      id = R.id.official_seller_layout;
      OfficialSellerLayout officialSellerLayout = ViewFinder.findChildViewById(rootView, id);
      if (officialSellerLayout == null) {
        break missingId;
      }

      id = R.id.order_amount_shop;
      TextView orderAmountShop = ViewFinder.findChildViewById(rootView, id);
      if (orderAmountShop == null) {
        break missingId;
      }

      id = R.id.page_counter;
      TextView pageCounter = ViewFinder.findChildViewById(rootView, id);
      if (pageCounter == null) {
        break missingId;
      }

      id = R.id.price_layout;
      ConstraintLayout priceLayout = ViewFinder.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.product_back_button;
      ImageButton productBackButton = ViewFinder.findChildViewById(rootView, id);
      if (productBackButton == null) {
        break missingId;
      }

      id = R.id.product_card_layout;
      NestedScrollView productCardLayout = ViewFinder.findChildViewById(rootView, id);
      if (productCardLayout == null) {
        break missingId;
      }

      id = R.id.product_content_layout;
      ConstraintLayout productContentLayout = ViewFinder.findChildViewById(rootView, id);
      if (productContentLayout == null) {
        break missingId;
      }

      id = R.id.product_custom_title;
      CustomProductTitle productCustomTitle = ViewFinder.findChildViewById(rootView, id);
      if (productCustomTitle == null) {
        break missingId;
      }

      id = R.id.product_description_layout;
      ConstraintLayout productDescriptionLayout = ViewFinder.findChildViewById(rootView, id);
      if (productDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.product_favorite_button;
      ImageButton productFavoriteButton = ViewFinder.findChildViewById(rootView, id);
      if (productFavoriteButton == null) {
        break missingId;
      }

      id = R.id.product_image_layout;
      ConstraintLayout productImageLayout = ViewFinder.findChildViewById(rootView, id);
      if (productImageLayout == null) {
        break missingId;
      }

      id = R.id.product_price_layout;
      ConstraintLayout productPriceLayout = ViewFinder.findChildViewById(rootView, id);
      if (productPriceLayout == null) {
        break missingId;
      }

      // Another presence-only lookup; removing product_price_title from the layout makes bind
      // throw even though no field refers to it.
      id = R.id.product_price_title;
      TextView productPriceTitle = ViewFinder.findChildViewById(rootView, id);
      if (productPriceTitle == null) {
        break missingId;
      }

      id = R.id.product_review_barrier;
      Barrier productReviewBarrier = ViewFinder.findChildViewById(rootView, id);
      if (productReviewBarrier == null) {
        break missingId;
      }

      id = R.id.product_review_content_barrier;
      Barrier productReviewContentBarrier = ViewFinder.findChildViewById(rootView, id);
      if (productReviewContentBarrier == null) {
        break missingId;
      }

      id = R.id.product_review_layout;
      ConstraintLayout productReviewLayout = ViewFinder.findChildViewById(rootView, id);
      if (productReviewLayout == null) {
        break missingId;
      }

      id = R.id.product_review_rating;
      RatingBar productReviewRating = ViewFinder.findChildViewById(rootView, id);
      if (productReviewRating == null) {
        break missingId;
      }

      id = R.id.product_share_button;
      ImageButton productShareButton = ViewFinder.findChildViewById(rootView, id);
      if (productShareButton == null) {
        break missingId;
      }

      id = R.id.product_unfavorite_button;
      ImageButton productUnfavoriteButton = ViewFinder.findChildViewById(rootView, id);
      if (productUnfavoriteButton == null) {
        break missingId;
      }

      id = R.id.product_viewpager;
      FixedPhotoViewPager productViewpager = ViewFinder.findChildViewById(rootView, id);
      if (productViewpager == null) {
        break missingId;
      }

      // This id is the source of the progressBar field; the local keeps the id's name until the
      // constructor call.
      id = R.id.progressBar12;
      ProgressBar progressBar12 = ViewFinder.findChildViewById(rootView, id);
      if (progressBar12 == null) {
        break missingId;
      }

      id = R.id.promoActions;
      ComposeView promoActions = ViewFinder.findChildViewById(rootView, id);
      if (promoActions == null) {
        break missingId;
      }

      id = R.id.promoAnim;
      LottieAnimationView promoAnim = ViewFinder.findChildViewById(rootView, id);
      if (promoAnim == null) {
        break missingId;
      }

      id = R.id.promoImage;
      ImageView promoImage = ViewFinder.findChildViewById(rootView, id);
      if (promoImage == null) {
        break missingId;
      }

      id = R.id.promo_installment_button;
      ComposeView promoInstallmentButton = ViewFinder.findChildViewById(rootView, id);
      if (promoInstallmentButton == null) {
        break missingId;
      }

      // Looked up as a plain View because its contents are bound separately on the next step.
      id = R.id.reply_layout;
      View replyLayout = ViewFinder.findChildViewById(rootView, id);
      if (replyLayout == null) {
        break missingId;
      }
      // Runs only after the reply view is found. Any exception ReviewReplyLayoutBinding.bind
      // throws propagates from here, before the remaining ids are checked.
      ReviewReplyLayoutBinding binding_replyLayout = ReviewReplyLayoutBinding.bind(replyLayout);

      id = R.id.request_button;
      Button requestButton = ViewFinder.findChildViewById(rootView, id);
      if (requestButton == null) {
        break missingId;
      }

      id = R.id.return_product;
      ComposeView returnProduct = ViewFinder.findChildViewById(rootView, id);
      if (returnProduct == null) {
        break missingId;
      }

      id = R.id.review_content;
      TextView reviewContent = ViewFinder.findChildViewById(rootView, id);
      if (reviewContent == null) {
        break missingId;
      }

      id = R.id.review_customer_name;
      TextView reviewCustomerName = ViewFinder.findChildViewById(rootView, id);
      if (reviewCustomerName == null) {
        break missingId;
      }

      id = R.id.review_date;
      TextView reviewDate = ViewFinder.findChildViewById(rootView, id);
      if (reviewDate == null) {
        break missingId;
      }

      id = R.id.review_photo1;
      ImageView reviewPhoto1 = ViewFinder.findChildViewById(rootView, id);
      if (reviewPhoto1 == null) {
        break missingId;
      }

      id = R.id.review_photo2;
      ImageView reviewPhoto2 = ViewFinder.findChildViewById(rootView, id);
      if (reviewPhoto2 == null) {
        break missingId;
      }

      id = R.id.review_photo3;
      ImageView reviewPhoto3 = ViewFinder.findChildViewById(rootView, id);
      if (reviewPhoto3 == null) {
        break missingId;
      }

      // Both review layouts here and the barrier after them are presence-only checks that feed no
      // field.
      id = R.id.review_rating_layout;
      LinearLayout reviewRatingLayout = ViewFinder.findChildViewById(rootView, id);
      if (reviewRatingLayout == null) {
        break missingId;
      }

      id = R.id.review_reply_barrier;
      Barrier reviewReplyBarrier = ViewFinder.findChildViewById(rootView, id);
      if (reviewReplyBarrier == null) {
        break missingId;
      }

      id = R.id.review_title_layout;
      LinearLayout reviewTitleLayout = ViewFinder.findChildViewById(rootView, id);
      if (reviewTitleLayout == null) {
        break missingId;
      }

      id = R.id.sell_price;
      TextView sellPrice = ViewFinder.findChildViewById(rootView, id);
      if (sellPrice == null) {
        break missingId;
      }

      id = R.id.shop_arrow;
      ImageView shopArrow = ViewFinder.findChildViewById(rootView, id);
      if (shopArrow == null) {
        break missingId;
      }

      id = R.id.shop_layout;
      ConstraintLayout shopLayout = ViewFinder.findChildViewById(rootView, id);
      if (shopLayout == null) {
        break missingId;
      }

      // Presence-only, like shop_arrow above it: both must exist in the layout, but neither is
      // kept.
      id = R.id.shop_rating_layout;
      LinearLayout shopRatingLayout = ViewFinder.findChildViewById(rootView, id);
      if (shopRatingLayout == null) {
        break missingId;
      }

      id = R.id.shop_title;
      TextView shopTitle = ViewFinder.findChildViewById(rootView, id);
      if (shopTitle == null) {
        break missingId;
      }

      id = R.id.show_description_button;
      Button showDescriptionButton = ViewFinder.findChildViewById(rootView, id);
      if (showDescriptionButton == null) {
        break missingId;
      }

      id = R.id.show_reviews_button;
      Button showReviewsButton = ViewFinder.findChildViewById(rootView, id);
      if (showReviewsButton == null) {
        break missingId;
      }

      id = R.id.similar_layout;
      ConstraintLayout similarLayout = ViewFinder.findChildViewById(rootView, id);
      if (similarLayout == null) {
        break missingId;
      }

      id = R.id.similar_recycler;
      RecyclerView similarRecycler = ViewFinder.findChildViewById(rootView, id);
      if (similarRecycler == null) {
        break missingId;
      }

      // similar_textview, star_sign and timer_title after it are required by this chain but not
      // passed on.
      id = R.id.similar_textview;
      TextView similarTextview = ViewFinder.findChildViewById(rootView, id);
      if (similarTextview == null) {
        break missingId;
      }

      id = R.id.star_sign;
      ImageView starSign = ViewFinder.findChildViewById(rootView, id);
      if (starSign == null) {
        break missingId;
      }

      id = R.id.timer_title;
      TextView timerTitle = ViewFinder.findChildViewById(rootView, id);
      if (timerTitle == null) {
        break missingId;
      }

      id = R.id.top_panel;
      ConstraintLayout topPanel = ViewFinder.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      id = R.id.uzum_bank_cashback_container;
      LinearLayout uzumBankCashbackContainer = ViewFinder.findChildViewById(rootView, id);
      if (uzumBankCashbackContainer == null) {
        break missingId;
      }

      id = R.id.video_button;
      TextView videoButton = ViewFinder.findChildViewById(rootView, id);
      if (videoButton == null) {
        break missingId;
      }

      id = R.id.viewed_products_offer;
      OfferView viewedProductsOffer = ViewFinder.findChildViewById(rootView, id);
      if (viewedProductsOffer == null) {
        break missingId;
      }

      // Final lookup. Reaching the return below means every required id, including those only
      // checked for presence, produced a view.
      id = R.id.viewpager_close_button;
      ImageButton viewpagerCloseButton = ViewFinder.findChildViewById(rootView, id);
      if (viewpagerCloseButton == null) {
        break missingId;
      }

      // progressBar12 and binding_replyLayout are the two arguments whose names differ from the
      // fields they fill. The argument order must match the constructor's parameter list exactly.
      return new FragmentProductCardNewBinding(rootView_, amountTextView,
          attributesContainer, badges, badgesTop, categoryLayout, categoryTitle,
          characteristicContainer, chatButton, commentsContainer, coordinatorLayout,
          customPriceButtonsLayout, descriptionHider, discountTimer, discountWanted,
          discountWantedButton, discountWantedButtonText, discountWantedIv, discountWantedText,
          freeDeliveryContainer, fullPrice, motivationIcon, motivationIconContainer,
          officialSellerLayout, orderAmountShop, pageCounter, priceLayout, productBackButton,
          productCardLayout, productContentLayout, productCustomTitle, productDescriptionLayout,
          productFavoriteButton, productImageLayout, productPriceLayout, productReviewLayout,
          productReviewRating, productShareButton, productUnfavoriteButton, productViewpager,
          progressBar12, promoActions, promoAnim, promoImage, promoInstallmentButton,
          binding_replyLayout, requestButton, returnProduct, reviewContent, reviewCustomerName,
          reviewDate, reviewPhoto1, reviewPhoto2, reviewPhoto3, sellPrice, shopLayout, shopTitle,
          showDescriptionButton, showReviewsButton, similarLayout, similarRecycler, topPanel,
          uzumBankCashbackContainer, videoButton, viewedProductsOffer, viewpagerCloseButton);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry. For
    // example, when shop_title is missing the message ends with id/shop_title rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break. The unchecked NullPointerException propagates to whoever
    // called bind or inflate, so those callers need no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
