/*
 * Inflates courier_delivery_type_view and binds the date-and-price text and the radio button. The
 * root is exposed twice, as rootView and as contentLayout. bind casts the root first and then
 * checks the date-and-price text, the radio button and the title, in that order. The first one
 * that comes back null ends bind with a NullPointerException naming its id. Both inflate overloads
 * hand the detached root to bind.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import p7.a_2;

import uz.uzum.app.R;

import wg.w0_2;

public final class CourierDeliveryTypeViewBinding implements a_2 {
  /**
   * bind fills rootView and contentLayout from the same view, so both fields refer to the layout
   * root.
   */
  public final ConstraintLayout rootView;

  public final ConstraintLayout contentLayout;

  public final TextView dateAndPrice;

  public final RadioButton radioButton;

  /**
   * Views are stored exactly as given. bind calls this only after every required lookup has
   * succeeded, so none of the arguments is null on that path.
   */
  public CourierDeliveryTypeViewBinding(ConstraintLayout rootView,
      ConstraintLayout contentLayout, TextView dateAndPrice,
      RadioButton radioButton) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.dateAndPrice = dateAndPrice;
    this.radioButton = radioButton;
  }

  public static CourierDeliveryTypeViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CourierDeliveryTypeViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to the addView call, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.courier_delivery_type_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CourierDeliveryTypeViewBinding bind(View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even if every child exists.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.courier_delivery_date_and_price;
      TextView dateAndPrice = (TextView) w0_2.o(rootView, id);
      if (dateAndPrice == null) {
        break missingId;
      }

      id = R.id.courier_delivery_radio_button;
      RadioButton radioButton = (RadioButton) w0_2.o(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // The title must exist for bind to succeed, although only the date-and-price text and the
      // radio button are passed to the constructor.
      id = R.id.courier_delivery_title;
      TextView courierDeliveryTitle = (TextView) w0_2.o(rootView, id);
      if (courierDeliveryTitle == null) {
        break missingId;
      }

      return new CourierDeliveryTypeViewBinding((ConstraintLayout) rootView, contentLayout,
          dateAndPrice, radioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
