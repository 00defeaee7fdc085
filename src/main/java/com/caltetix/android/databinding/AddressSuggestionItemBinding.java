/*
 * Inflates address_suggestion_item, whose root must itself be a TextView, and returns a binding
 * that keeps nothing. No child lookups happen, so bind fails only in two cases. A null root throws
 * a NullPointerException whose message is rootView, and a root of another type throws
 * ClassCastException.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding.ViewBinding;

import uz.uzum.app.R;

public final class AddressSuggestionItemBinding implements ViewBinding {
  @NonNull
  public static AddressSuggestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressSuggestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.address_suggestion_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressSuggestionItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView root = (TextView) rootView;
    return new AddressSuggestionItemBinding();
  }
}
