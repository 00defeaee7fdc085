/*
 * Inflates custom_promocode_input and binds its FocusableEditText, error text, hint text and
 * separator. It also requires a cl container and a LinearLayout root. Both inflate overloads route
 * through bind, which reports the first missing child by resource name through a
 * NullPointerException. The cl container is checked but not kept in the binding.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.caltetix.android.ui.custom_view.checkout_custom_views.FocusableEditText;

import p7.a_2;

import uz.uzum.app.R;

import wg.w0_2;

public final class CustomPromocodeInputBinding implements a_2 {
  public final FocusableEditText editText;

  /**
   * errorText is bound from R.id.error and hintText from R.id.hint, so the field names differ from
   * the layout ids.
   */
  public final TextView errorText;

  public final TextView hintText;

  public final View separator;

  public CustomPromocodeInputBinding(FocusableEditText editText, TextView errorText,
      TextView hintText, View separator) {
    this.editText = editText;
    this.errorText = errorText;
    this.hintText = hintText;
    this.separator = separator;
  }

  public static CustomPromocodeInputBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CustomPromocodeInputBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. addView does the attaching and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_promocode_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CustomPromocodeInputBinding bind(View rootView) {
    int id;
    missingId: {
      // cl is checked first, so a layout lacking both cl and edit_text reports cl.
      id = R.id.cl;
      ConstraintLayout cl = (ConstraintLayout) w0_2.o(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.edit_text;
      // edit_text must be a FocusableEditText here, whereas the autocomplete binding casts the
      // same id to CustomAutoCompleteTextView.
      FocusableEditText editText = (FocusableEditText) w0_2.o(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.error;
      TextView errorText = (TextView) w0_2.o(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hintText = (TextView) w0_2.o(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = w0_2.o(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The root cast runs only after all five lookups succeed, so a wrong root type throws
      // ClassCastException rather than the missing-view message.
      LinearLayout root = (LinearLayout) rootView;

      return new CustomPromocodeInputBinding(editText, errorText, hintText, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
