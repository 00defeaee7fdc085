/*
 * Inflates custom_autocomplete_tv and requires five children before accepting a LinearLayout root:
 * the cl container, a CustomAutoCompleteTextView edit text, the error text, the hint text and a
 * separator. The lookups run in that order, and the first absent child ends bind with a
 * NullPointerException naming it. On success the returned instance carries no views.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.caltetix.android.ui.custom_view.checkout_custom_views.CustomAutoCompleteTextView;

import p7.a_2;

import uz.uzum.app.R;

import wg.w0_2;

public final class CustomAutocompleteTvBinding implements a_2 {
  public static CustomAutocompleteTvBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CustomAutocompleteTvBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens through addView, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_autocomplete_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CustomAutocompleteTvBinding bind(View rootView) {
    int id;
    missingId: {
      // CustomPromocodeInputBinding checks the same ids, but here edit_text must be a
      // CustomAutoCompleteTextView or the cast throws ClassCastException.
      id = R.id.cl;
      ConstraintLayout cl = (ConstraintLayout) w0_2.o(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.edit_text;
      CustomAutoCompleteTextView editText = (CustomAutoCompleteTextView) w0_2.o(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.error;
      TextView error = (TextView) w0_2.o(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = (TextView) w0_2.o(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.separator;
      // The separator is taken as a plain View with no cast, so a view of any type with that id
      // satisfies the check.
      View separator = w0_2.o(rootView, id);
      if (separator == null) {
        break missingId;
      }

      LinearLayout root = (LinearLayout) rootView;

      return new CustomAutocompleteTvBinding();
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
