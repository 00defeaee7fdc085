/*
 * Inflates promotions_layout and binds it. With no required children, bind only rejects a null
 * root and casts it to LinearLayout.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import binding.LayoutBinding;

import uz.uzum.app.R;

public final class PromotionsLayoutBinding implements LayoutBinding {
  
  public static PromotionsLayoutBinding bind(View rootView) {
    // Casting null would not fail, so this check is what stops a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout rootView1 = (LinearLayout) rootView;
    return new PromotionsLayoutBinding();
  }

  public static PromotionsLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PromotionsLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false so bind receives the inflated root, not parent.
    View root = inflater.inflate(R.layout.promotions_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
