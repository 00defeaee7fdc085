/*
 * Checks that an inflated order_item tree contains thirty-seven required children and that its
 * root is a ConstraintLayout. The children include barriers, buttons, text views, nested layouts,
 * a RecyclerView and a ComposeView. inflate creates the tree, optionally attaches it to a parent,
 * and calls bind, which looks up each id in a fixed order and throws on the first one missing. The
 * class declares no fields.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.ViewBinding;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class OrderItemBinding implements ViewBinding {
  @NonNull
  public static OrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the inflated root; the parent only supplies layout params,
    // and attaching is done by hand below.
    View root = inflater.inflate(R.layout.order_item, parent, false);
    if (attachToParent) {
      // If attachToParent is true but parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    // bind runs after attaching, so a layout with a missing view is already in the parent when the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static OrderItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is then reported.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id name, from barrier to warning_title, so when
      // several ids are absent, the one earliest in that order is reported.
      id = R.id.barrier;
      // Barrier is a ConstraintLayout helper view, so it is found by id like any other child and
      // is required too.
      Barrier barrier = (Barrier) ViewFinder.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // id is reassigned before every lookup; a lookup that skipped this step would make a break
      // report the previous view's id.
      id = R.id.cancel_button;
      Button cancelButton = (Button) ViewFinder.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.cancel_button_barrier;
      Barrier cancelButtonBarrier = (Barrier) ViewFinder.findChildViewById(rootView, id);
      if (cancelButtonBarrier == null) {
        break missingId;
      }

      id = R.id.checks_button;
      Button checksButton = (Button) ViewFinder.findChildViewById(rootView, id);
      if (checksButton == null) {
        break missingId;
      }

      id = R.id.date_time;
      TextView dateTime = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.date_time_barrier;
      Barrier dateTimeBarrier = (Barrier) ViewFinder.findChildViewById(rootView, id);
      if (dateTimeBarrier == null) {
        break missingId;
      }

      id = R.id.date_time_title;
      TextView dateTimeTitle = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (dateTimeTitle == null) {
        break missingId;
      }

      id = R.id.delay_warning_layout;
      ConstraintLayout delayWarningLayout =
          (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (delayWarningLayout == null) {
        break missingId;
      }

      id = R.id.delivery_address;
      TextView deliveryAddress = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (deliveryAddress == null) {
        break missingId;
      }

      id = R.id.delivery_address_barrier;
      Barrier deliveryAddressBarrier = (Barrier) ViewFinder.findChildViewById(rootView, id);
      if (deliveryAddressBarrier == null) {
        break missingId;
      }

      id = R.id.delivery_address_title;
      TextView deliveryAddressTitle = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (deliveryAddressTitle == null) {
        break missingId;
      }

      id = R.id.get_order;
      Button getOrder = (Button) ViewFinder.findChildViewById(rootView, id);
      if (getOrder == null) {
        break missingId;
      }

      id = R.id.hide_button;
      Button hideButton = (Button) ViewFinder.findChildViewById(rootView, id);
      if (hideButton == null) {
        break missingId;
      }

      id = R.id.internal_separator;
      ConstraintLayout internalSeparator =
          (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (internalSeparator == null) {
        break missingId;
      }

      id = R.id.item_layout;
      ConstraintLayout itemLayout = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.item_recycler;
      RecyclerView itemRecycler = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (itemRecycler == null) {
        break missingId;
      }

      // The local is named orderId, but the id looked up is order_id_textview; status below
      // likewise reads status_textview.
      id = R.id.order_id_textview;
      TextView orderId = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (orderId == null) {
        break missingId;
      }

      id = R.id.pay_button;
      Button payButton = (Button) ViewFinder.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      // pay_button and pay_button2 are distinct ids, and both must be present.
      id = R.id.pay_button2;
      Button payButton2 = (Button) ViewFinder.findChildViewById(rootView, id);
      if (payButton2 == null) {
        break missingId;
      }

      id = R.id.payment_block;
      // A ComposeView is required like the plain views. If the layout puts another view type under
      // this id, this cast throws ClassCastException instead of the missing-view message.
      ComposeView paymentBlock = (ComposeView) ViewFinder.findChildViewById(rootView, id);
      if (paymentBlock == null) {
        break missingId;
      }

      id = R.id.pickup_date;
      TextView pickupDate = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (pickupDate == null) {
        break missingId;
      }

      id = R.id.pickup_date_barrier;
      Barrier pickupDateBarrier = (Barrier) ViewFinder.findChildViewById(rootView, id);
      if (pickupDateBarrier == null) {
        break missingId;
      }

      id = R.id.pickup_date_title;
      TextView pickupDateTitle = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (pickupDateTitle == null) {
        break missingId;
      }

      id = R.id.pickup_working_hours;
      TextView pickupWorkingHours = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (pickupWorkingHours == null) {
        break missingId;
      }

      id = R.id.pickup_working_hours_title;
      TextView pickupWorkingHoursTitle = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (pickupWorkingHoursTitle == null) {
        break missingId;
      }

      id = R.id.show_button;
      Button showButton = (Button) ViewFinder.findChildViewById(rootView, id);
      if (showButton == null) {
        break missingId;
      }

      id = R.id.show_button_layout;
      // show_button_layout follows show_button, so if both are missing, only show_button is named.
      ConstraintLayout showButtonLayout =
          (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (showButtonLayout == null) {
        break missingId;
      }

      id = R.id.status_textview;
      TextView status = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.status_updated;
      TextView statusUpdated = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (statusUpdated == null) {
        break missingId;
      }

      id = R.id.storage_until_date;
      TextView storageUntilDate = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (storageUntilDate == null) {
        break missingId;
      }

      id = R.id.storage_until_date_barrier;
      Barrier storageUntilDateBarrier = (Barrier) ViewFinder.findChildViewById(rootView, id);
      if (storageUntilDateBarrier == null) {
        break missingId;
      }

      id = R.id.storage_until_date_title;
      TextView storageUntilDateTitle = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (storageUntilDateTitle == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.total_title;
      TextView totalTitle = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (totalTitle == null) {
        break missingId;
      }

      id = R.id.warning_description;
      TextView warningDescription = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (warningDescription == null) {
        break missingId;
      }

      id = R.id.warning_icon;
      ImageView warningIcon = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (warningIcon == null) {
        break missingId;
      }

      id = R.id.warning_title;
      TextView warningTitle = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (warningTitle == null) {
        break missingId;
      }

      // The root cast comes after all thirty-seven lookups. A missing child is therefore reported
      // before a root that is not a ConstraintLayout, which throws ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // The object is built with the default constructor and keeps none of the views found above.
      return new OrderItemBinding();
    }
    // getResourceName returns the full package:id/entry name for the message. It throws
    // Resources.NotFoundException instead if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with only warning_icon missing, thirty-five checks pass, and the message ends
    // with the full name ending in id/warning_icon.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
