/*
 * Inflates radio_button, whose root is itself the AppCompatRadioButton, and binds it. bind checks
 * only for null and for the root type.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatRadioButton;

import binding.LayoutBinding;

import uz.uzum.app.R;

public final class RadioButtonBinding implements LayoutBinding {
  
  public static RadioButtonBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    AppCompatRadioButton rootView1 = (AppCompatRadioButton) rootView;
    return new RadioButtonBinding();
  }

  /**
   * Returns a detached radio button, since parent is null and nothing is attached.
   */
  public static RadioButtonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RadioButtonBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.radio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
