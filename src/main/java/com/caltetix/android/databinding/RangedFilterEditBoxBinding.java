/*
 * Inflates ranged_filter_edit_box and validates it. bind needs currency_text_view, value as an
 * EditText and value_hint, in that order, and then a ConstraintLayout root.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.LayoutBinding;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class RangedFilterEditBoxBinding implements LayoutBinding {
  
  public static RangedFilterEditBoxBinding bind(View rootView) {
    int id;
    // The first null lookup breaks out here with id naming that view. The return is reached only
    // if all three views exist.
    missingId: {
      id = R.id.currency_text_view;
      TextView currencyTextView = ViewFinder.findChildViewById(rootView, id);
      if (currencyTextView == null) {
        break missingId;
      }

      id = R.id.value;
      EditText value = ViewFinder.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      id = R.id.value_hint;
      TextView valueHint = ViewFinder.findChildViewById(rootView, id);
      if (valueHint == null) {
        break missingId;
      }

      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      return new RangedFilterEditBoxBinding();
    }
    // Example: without value_hint, id is R.id.value_hint and the message is the fixed prefix
    // followed by package:id/value_hint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static RangedFilterEditBoxBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RangedFilterEditBoxBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attach false, inflate returns the layout root. Attaching with a null parent would fail
    // at addView.
    View root = inflater.inflate(R.layout.ranged_filter_edit_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
