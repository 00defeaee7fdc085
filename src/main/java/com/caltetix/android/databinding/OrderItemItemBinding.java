/*
 * Turns the order_item_item layout into a binding: both inflate overloads build the view and hand
 * its root to bind. bind looks up nine required children by id in a fixed order and requires a
 * ConstraintLayout root. The returned object holds no fields, so success only means every check
 * passed.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.LayoutBinding;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class OrderItemItemBinding implements LayoutBinding {
  
  public static OrderItemItemBinding bind(View rootView) {
    // Last id tried. A failing lookup breaks out of the labeled block with this still set, so the
    // message below names exactly that view.
    int id;
    missingId: {
      id = R.id.amount;
      TextView amount = ViewFinder.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.barcode;
      TextView barcode = ViewFinder.findChildViewById(rootView, id);
      if (barcode == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewFinder.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.characteristic_container;
      TableLayout characteristicContainer = ViewFinder.findChildViewById(rootView, id);
      if (characteristicContainer == null) {
        break missingId;
      }

      id = R.id.item_status;
      TextView itemStatus = ViewFinder.findChildViewById(rootView, id);
      if (itemStatus == null) {
        break missingId;
      }

      id = R.id.leave_feedback_button;
      Button leaveFeedbackButton = ViewFinder.findChildViewById(rootView, id);
      if (leaveFeedbackButton == null) {
        break missingId;
      }

      id = R.id.order_item_image;
      ImageView orderItemImage = ViewFinder.findChildViewById(rootView, id);
      if (orderItemImage == null) {
        break missingId;
      }

      // This cast runs between the image and price lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException before price or title is checked.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.price;
      TextView price = ViewFinder.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewFinder.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new OrderItemItemBinding();
    }
    // Example: if barcode comes back null, id is R.id.barcode and the message ends with a resource
    // name of the form package:id/barcode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static OrderItemItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OrderItemItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false returns the layout root rather than the parent, which bind
    // needs, while parent still supplies layout parameters. Attaching with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.order_item_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
