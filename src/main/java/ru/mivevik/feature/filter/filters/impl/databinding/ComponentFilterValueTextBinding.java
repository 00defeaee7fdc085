/*
 * Binds a single value text view that is inflated directly into a supplied parent and then looked
 * up through that parent by id.
 */
package ru.mivevik.feature.filter.filters.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import p7.a_2;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class ComponentFilterValueTextBinding implements a_2 {
  @NonNull
  public final AppCompatTextView value;

  public ComponentFilterValueTextBinding(@NonNull AppCompatTextView value) {
    this.value = value;
  }

  @NonNull
  public static ComponentFilterValueTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null root attaches the layout, so the value view is sought under parent
    // rather than under a returned root.
    inflater.inflate(R.layout.component_filter_value_text, parent);
    return bind(parent);
  }

  @NonNull
  public static ComponentFilterValueTextBinding bind(@NonNull View rootView) {
    int id;
    // Unlike the multi-view bindings, id is set only on the failure path; definite assignment
    // still holds because the break is the only way past this block.
    missingId: {
      AppCompatTextView value;
      value = ViewFinder.find(rootView, R.id.value);
      if (value == null) {
        id = R.id.value;
        break missingId;
      }

      return new ComponentFilterValueTextBinding(value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
