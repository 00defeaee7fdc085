/*
 * Inflates switch_row_layout into a required parent and binds from that parent. bind requires
 * divider, filter_switch and filter_title, and hands divider to FilterLayoutDividerBinding.bind.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import binding.LayoutBinding;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class SwitchRowLayoutBinding implements LayoutBinding {
  
  public static SwitchRowLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewFinder.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Runs before filter_switch is looked up, so any exception from it propagates ahead of a
      // missing-switch error. Its result is not kept.
      FilterLayoutDividerBinding.bind(divider);

      id = R.id.filter_switch;
      SwitchCompat filterSwitch = ViewFinder.findChildViewById(rootView, id);
      if (filterSwitch == null) {
        break missingId;
      }

      id = R.id.filter_title;
      TextView filterTitle = ViewFinder.findChildViewById(rootView, id);
      if (filterTitle == null) {
        break missingId;
      }

      return new SwitchRowLayoutBinding();
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static SwitchRowLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate places the views in parent, which is why bind is given parent.
    inflater.inflate(R.layout.switch_row_layout, parent);
    return bind(parent);
  }
}
