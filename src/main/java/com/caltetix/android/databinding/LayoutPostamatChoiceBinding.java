/*
 * Validates an inflated layout_postamat_choice layout. It needs a delivery point name, a radio
 * button, delivery time, info, shelf life and title views, and a ConstraintLayout root. Each
 * lookup checks its own result and throws at once, naming its own ID, so no shared id variable is
 * needed. The returned binding holds no references, so callers learn only that the layout matched.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBinding;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class LayoutPostamatChoiceBinding implements ViewBinding {

  @NonNull
  public static LayoutPostamatChoiceBinding bind(@NonNull View rootView) {
    // The order of these checks decides which ID is reported when several views are missing;
    // delivery_point_name is always tried first.
    TextView deliveryPointName = ViewFinder.findChildViewById(rootView, R.id.delivery_point_name);
    if (deliveryPointName == null) {
      String missingId = rootView.getResources().getResourceName(R.id.delivery_point_name);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // This lookup runs only after delivery_point_name has been found, since the previous check
    // throws otherwise.
    AppCompatRadioButton deliveryPointRadioButton = ViewFinder.findChildViewById(rootView, R.id.delivery_point_radio_button);
    if (deliveryPointRadioButton == null) {
      String missingId = rootView.getResources().getResourceName(R.id.delivery_point_radio_button);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root view must be a ConstraintLayout.
    ConstraintLayout postamatRoot = (ConstraintLayout) rootView;
    // The root cast above runs before this lookup, so a root that is not a ConstraintLayout fails
    // with ClassCastException even if the four remaining views are also missing.
    AppCompatTextView postamatDeliveryTime = ViewFinder.findChildViewById(rootView, R.id.postamat_delivery_time);
    if (postamatDeliveryTime == null) {
      String missingId = rootView.getResources().getResourceName(R.id.postamat_delivery_time);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TextView postamatInfo = ViewFinder.findChildViewById(rootView, R.id.postamat_info);
    if (postamatInfo == null) {
      String missingId = rootView.getResources().getResourceName(R.id.postamat_info);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    AppCompatTextView postamatShelfLife = ViewFinder.findChildViewById(rootView, R.id.postamat_shelf_life);
    if (postamatShelfLife == null) {
      String missingId = rootView.getResources().getResourceName(R.id.postamat_shelf_life);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // This is the last required child; passing it means all six lookups returned non-null.
    AppCompatTextView postamatTitle = ViewFinder.findChildViewById(rootView, R.id.postamat_title);
    if (postamatTitle == null) {
      String missingId = rootView.getResources().getResourceName(R.id.postamat_title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The found views are not kept, so the instance carries no state.
    return new LayoutPostamatChoiceBinding();
  }

  @NonNull
  public static LayoutPostamatChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPostamatChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView gives bind the layout's own root in
    // both the attached and detached cases.
    View root = inflater.inflate(R.layout.layout_postamat_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
