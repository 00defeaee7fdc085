/*
 * Binding for the see-all item of a multiple choice list; it holds no view references, so bind
 * only checks the root it is given.
 */
package ru.mivevik.feature.filter.filters.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import p7.a_2;

import uz.uzum.app.R;

public final class ItemFilterMultipleChoiceSeeAllBinding implements a_2 {
  public ItemFilterMultipleChoiceSeeAllBinding() {
  }

  @NonNull
  public static ItemFilterMultipleChoiceSeeAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterMultipleChoiceSeeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_filter_multiple_choice_see_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterMultipleChoiceSeeAllBinding bind(@NonNull View rootView) {
    // A null root throws here with the parameter name; a non-null root that is not a FrameLayout
    // throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a FrameLayout.
    FrameLayout root = (FrameLayout) rootView;
    // Each call returns a new empty instance; nothing about the inflated view is kept.
    return new ItemFilterMultipleChoiceSeeAllBinding();
  }
}
