/*
 * Inflates product_card_characteristic and validates it. bind requires amount_text_view,
 * characteristic_recycler and product_characteristic_title, in that order, and then a
 * ConstraintLayout root. Any missing view aborts with its resource name, and the resulting binding
 * carries no references.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.LayoutBinding;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class ProductCardCharacteristicBinding implements LayoutBinding {
  
  public static ProductCardCharacteristicBinding bind(View rootView) {
    int id;
    // Each null lookup breaks out of this block with id still naming the view just sought, which
    // skips the return.
    missingId: {
      id = R.id.amount_text_view;
      TextView amountTextView = ViewFinder.findChildViewById(rootView, id);
      if (amountTextView == null) {
        break missingId;
      }

      id = R.id.characteristic_recycler;
      RecyclerView characteristicRecycler = ViewFinder.findChildViewById(rootView, id);
      if (characteristicRecycler == null) {
        break missingId;
      }

      id = R.id.product_characteristic_title;
      TextView productCharacteristicTitle = ViewFinder.findChildViewById(rootView, id);
      if (productCharacteristicTitle == null) {
        break missingId;
      }

      // Reached only after all three views were found, so a missing view is reported before a
      // wrong root type is.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      return new ProductCardCharacteristicBinding();
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ProductCardCharacteristicBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ProductCardCharacteristicBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent without attaching gives correct layout parameters yet returns the inflated
    // root. An attachToParent of true requires a non-null parent.
    View root = inflater.inflate(R.layout.product_card_characteristic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
