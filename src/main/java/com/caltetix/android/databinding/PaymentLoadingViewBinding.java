/*
 * Inflates payment_loading_view and binds it. The layout has no required child ids, so bind only
 * checks that the root is non-null and is a LinearLayout.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import binding.LayoutBinding;

import uz.uzum.app.R;

public final class PaymentLoadingViewBinding implements LayoutBinding {
  
  public static PaymentLoadingViewBinding bind(View rootView) {
    // Casting null to LinearLayout would succeed silently, so this explicit check is what makes a
    // null root fail here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout rootView1 = (LinearLayout) rootView;
    return new PaymentLoadingViewBinding();
  }

  public static PaymentLoadingViewBinding inflate(LayoutInflater inflater) {
    // With a null parent and no attach, the view comes back detached.
    return inflate(inflater, null, false);
  }

  public static PaymentLoadingViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
