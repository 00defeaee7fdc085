/*
 * Binds manual_delivery_type_view to typed references for a cashback promo view, two Groups, the
 * manual pickup radio button, info and title texts, and an oversize help icon. bind looks up
 * twelve children in a fixed order inside a labeled block. The shared id variable records the
 * lookup in progress, so the first missing view ends bind with an exception naming it. Five of the
 * required children are checked for presence but not kept. The root is cast to ConstraintLayout
 * partway through the sequence and is passed as both rootView and layout.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.caltetix.android.ui.custom_view.checkout_custom_views.CashbackPromoView;

import binding.ViewBinding;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class ManualDeliveryTypeViewBinding implements ViewBinding {
  @NonNull
  public final CashbackPromoView cashbackPromo;

  @NonNull
  public final Group defaultGroup;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This refers to the same object as rootView, because bind passes the cast root for both
   * parameters.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView manualPickupInfo;

  @NonNull
  public final RadioButton manualPickupButton;

  @NonNull
  public final TextView manualPickupTitle;

  @NonNull
  public final Group oversizeGroup;

  @NonNull
  public final ImageView oversizeHelpIcon;

  /**
   * Parameter order differs from field order: manualPickupButton comes before layout. Callers must
   * pass arguments in this order, not in the order the fields are declared.
   */
  public ManualDeliveryTypeViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CashbackPromoView cashbackPromo, @NonNull Group defaultGroup,
      @NonNull RadioButton manualPickupButton, @NonNull ConstraintLayout layout,
      @NonNull TextView manualPickupInfo, @NonNull TextView manualPickupTitle,
      @NonNull Group oversizeGroup, @NonNull ImageView oversizeHelpIcon) {
    this.rootView = rootView;
    this.cashbackPromo = cashbackPromo;
    this.defaultGroup = defaultGroup;
    this.layout = layout;
    this.manualPickupButton = manualPickupButton;
    this.manualPickupInfo = manualPickupInfo;
    this.manualPickupTitle = manualPickupTitle;
    this.oversizeGroup = oversizeGroup;
    this.oversizeHelpIcon = oversizeHelpIcon;
  }

  @NonNull
  public static ManualDeliveryTypeViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cashback_promo;
      CashbackPromoView cashbackPromo = ViewFinder.findChildViewById(rootView, id);
      if (cashbackPromo == null) {
        break missingId;
      }

      id = R.id.default_group;
      Group defaultGroup = ViewFinder.findChildViewById(rootView, id);
      if (defaultGroup == null) {
        break missingId;
      }

      // The four info_text views must exist for bind to succeed, but none of them is stored in the
      // binding.
      id = R.id.info_text_1;
      TextView infoText1 = ViewFinder.findChildViewById(rootView, id);
      if (infoText1 == null) {
        break missingId;
      }

      id = R.id.info_text_2;
      TextView infoText2 = ViewFinder.findChildViewById(rootView, id);
      if (infoText2 == null) {
        break missingId;
      }

      id = R.id.info_text_3;
      TextView infoText3 = ViewFinder.findChildViewById(rootView, id);
      if (infoText3 == null) {
        break missingId;
      }

      id = R.id.info_text_4;
      TextView infoText4 = ViewFinder.findChildViewById(rootView, id);
      if (infoText4 == null) {
        break missingId;
      }

      id = R.id.manual_pickup_button;
      RadioButton manualPickupButton = ViewFinder.findChildViewById(rootView, id);
      if (manualPickupButton == null) {
        break missingId;
      }

      // The cast happens after seven lookups have succeeded. A root that is not a ConstraintLayout
      // therefore throws ClassCastException here, before the remaining five lookups run.
      ConstraintLayout manualRoot = (ConstraintLayout) rootView;

      id = R.id.manual_pickup_info;
      TextView manualPickupInfo = ViewFinder.findChildViewById(rootView, id);
      if (manualPickupInfo == null) {
        break missingId;
      }

      id = R.id.manual_pickup_title;
      TextView manualPickupTitle = ViewFinder.findChildViewById(rootView, id);
      if (manualPickupTitle == null) {
        break missingId;
      }

      id = R.id.oversize_group;
      Group oversizeGroup = ViewFinder.findChildViewById(rootView, id);
      if (oversizeGroup == null) {
        break missingId;
      }

      id = R.id.oversize_help_icon;
      ImageView oversizeHelpIcon = ViewFinder.findChildViewById(rootView, id);
      if (oversizeHelpIcon == null) {
        break missingId;
      }

      // oversize_subtitle is required but not stored. It is the final check, so passing it means
      // all twelve lookups succeeded.
      id = R.id.oversize_subtitle;
      TextView oversizeSubtitle = ViewFinder.findChildViewById(rootView, id);
      if (oversizeSubtitle == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument. manualRoot fills the layout
      // argument, so both fields end up pointing at one view.
      return new ManualDeliveryTypeViewBinding((ConstraintLayout) rootView, cashbackPromo,
          defaultGroup, manualPickupButton, manualRoot, manualPickupInfo, manualPickupTitle,
          oversizeGroup, oversizeHelpIcon);
    }
    // For example, if only oversize_group is missing, id still equals R.id.oversize_group here,
    // and that resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ManualDeliveryTypeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManualDeliveryTypeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only; attaching is done separately by
    // addView.
    View root = inflater.inflate(R.layout.manual_delivery_type_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
