/*
 * Inflates the city_item layout and checks that its chosen-city check image and its city title are
 * present. Both inflate overloads end in bind, which needs a LinearLayout root and returns an
 * instance that holds no view references.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import p7.a_2;

import uz.uzum.app.R;

import wg.w0_2;

public final class CityItemBinding implements a_2 {
  public static CityItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CityItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attachToRoot
    // stays false and attaching happens through addView below. A true attachToParent with a null
    // parent therefore fails at addView.
    View root = inflater.inflate(R.layout.city_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CityItemBinding bind(View rootView) {
    int id;
    // Each step assigns id before its lookup, so a break leaves id at the first view that came
    // back null. For example, a layout without city_title ends here with id equal to
    // R.id.city_title.
    missingId: {
      id = R.id.chosen_city_check;
      ImageView chosenCityCheck = (ImageView) w0_2.o(rootView, id);
      if (chosenCityCheck == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;
      id = R.id.city_title;
      TextView cityTitle = (TextView) w0_2.o(rootView, id);
      if (cityTitle == null) {
        break missingId;
      }

      return new CityItemBinding();
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
