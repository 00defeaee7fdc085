/*
 * Inflates contact_item and checks three required children in order: the contact image, the title
 * and the value. It then requires a ConstraintLayout root. Both inflate overloads go through bind.
 * Any missing child aborts with a NullPointerException that carries its resource name, and a
 * successful bind yields an instance with no view fields.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import p7.a_2;

import uz.uzum.app.R;

import wg.w0_2;

public final class ContactItemBinding implements a_2 {
  public static ContactItemBinding inflate(LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived layout params and stays detached, so
    // attachToParent must stay false here.
    return inflate(inflater, null, false);
  }

  public static ContactItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.contact_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ContactItemBinding bind(View rootView) {
    int id;
    // Checks stop at the first null lookup, so only one missing id is reported even when several
    // are absent.
    missingId: {
      id = R.id.contact_image;
      ImageView contactImage = (ImageView) w0_2.o(rootView, id);
      if (contactImage == null) {
        break missingId;
      }

      id = R.id.contact_title;
      TextView contactTitle = (TextView) w0_2.o(rootView, id);
      if (contactTitle == null) {
        break missingId;
      }

      id = R.id.contact_value;
      TextView contactValue = (TextView) w0_2.o(rootView, id);
      if (contactValue == null) {
        break missingId;
      }

      // The root cast runs only after all three children are found, so a wrong root type surfaces
      // as a ClassCastException rather than as the missing-view message.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new ContactItemBinding();
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
