/*
 * Checks that layout_pay_by_installment_button, once inflated into a required parent, provides a
 * view with ID button. The binding keeps no references. Unlike the other bindings, inflate
 * attaches the layout directly to the parent and binds the parent itself.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;

import binding.ViewBinding;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class LayoutPayByInstallmentButtonBinding implements ViewBinding {

  @NonNull
  public static LayoutPayByInstallmentButtonBinding bind(@NonNull View rootView) {
    Button button = ViewFinder.findChildViewById(rootView, R.id.button);
    if (button == null) {
      String missingId = rootView.getResources().getResourceName(R.id.button);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new LayoutPayByInstallmentButtonBinding();
  }

  @NonNull
  public static LayoutPayByInstallmentButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory here because inflation attaches to it and bind then searches it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate attaches the inflated views to parent, so
    // button is looked up under parent rather than under a returned root.
    inflater.inflate(R.layout.layout_pay_by_installment_button, parent);
    return bind(parent);
  }
}
