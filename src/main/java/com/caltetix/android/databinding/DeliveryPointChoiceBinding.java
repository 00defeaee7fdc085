/*
 * Inflates delivery_point_choice and checks three children in order: the point info text, the
 * point name text and an AppCompatRadioButton. It then requires a ConstraintLayout root. Both
 * inflate overloads call bind, which throws a NullPointerException naming the first absent child.
 * A successful bind returns an instance with no view fields.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import p7.a_2;

import uz.uzum.app.R;

import wg.w0_2;

public final class DeliveryPointChoiceBinding implements a_2 {
  public static DeliveryPointChoiceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DeliveryPointChoiceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching is done by addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.delivery_point_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DeliveryPointChoiceBinding bind(View rootView) {
    int id;
    // Example: if only delivery_point_radio_button is missing, both text lookups pass and id is
    // left at that radio button id for the message.
    missingId: {
      id = R.id.delivery_point_info;
      TextView deliveryPointInfo = (TextView) w0_2.o(rootView, id);
      if (deliveryPointInfo == null) {
        break missingId;
      }

      id = R.id.delivery_point_name;
      TextView deliveryPointName = (TextView) w0_2.o(rootView, id);
      if (deliveryPointName == null) {
        break missingId;
      }

      id = R.id.delivery_point_radio_button;
      // The radio button must be an AppCompatRadioButton, so a plain RadioButton there throws
      // ClassCastException.
      AppCompatRadioButton deliveryPointRadioButton =
          (AppCompatRadioButton) w0_2.o(rootView, id);
      if (deliveryPointRadioButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. This is checked only after all three children are
      // found.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new DeliveryPointChoiceBinding();
    }
    // getResourceName resolves the id left by the failed step into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
