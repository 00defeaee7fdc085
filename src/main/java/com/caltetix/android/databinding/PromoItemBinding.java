/*
 * Inflates promo_item and checks it. bind requires seven child views in a fixed order, padding1
 * through status_textview, and then a ConstraintLayout root, failing with the name of the first
 * absent view. The binding it returns has no fields.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.LayoutBinding;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class PromoItemBinding implements LayoutBinding {
  
  public static PromoItemBinding bind(View rootView) {
    int id;
    // Each check sets id before its lookup, so after a break id holds the view that failed; the
    // throw below relies on that.
    missingId: {
      id = R.id.padding1;
      ConstraintLayout padding1 = ViewFinder.findChildViewById(rootView, id);
      if (padding1 == null) {
        break missingId;
      }

      id = R.id.promo;
      TextView promo = ViewFinder.findChildViewById(rootView, id);
      if (promo == null) {
        break missingId;
      }

      id = R.id.promo_date;
      TextView promoDate = ViewFinder.findChildViewById(rootView, id);
      if (promoDate == null) {
        break missingId;
      }

      id = R.id.promo_more;
      ImageButton promoMore = ViewFinder.findChildViewById(rootView, id);
      if (promoMore == null) {
        break missingId;
      }

      id = R.id.promo_text;
      TextView promoText = ViewFinder.findChildViewById(rootView, id);
      if (promoText == null) {
        break missingId;
      }

      id = R.id.separator;
      ConstraintLayout separator = ViewFinder.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.status_textview;
      TextView statusTextview = ViewFinder.findChildViewById(rootView, id);
      if (statusTextview == null) {
        break missingId;
      }

      // Reached only with all seven views present. A root that is not a ConstraintLayout then
      // throws ClassCastException rather than NullPointerException.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      return new PromoItemBinding();
    }
    // Example: a layout lacking separator passes the first five lookups and throws with a name of
    // the form package:id/separator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static PromoItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PromoItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching via addView rather than through the inflater keeps root as the layout's top view
    // for bind.
    View root = inflater.inflate(R.layout.promo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
