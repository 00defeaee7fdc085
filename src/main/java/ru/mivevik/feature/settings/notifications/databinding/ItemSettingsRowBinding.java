/*
 * Wraps the settings row layout, whose root view is itself the single TextView, so binding needs
 * no child lookups and only checks the root's type.
 */
package ru.mivevik.feature.settings.notifications.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import p7.a_2;

import uz.uzum.app.R;

public final class ItemSettingsRowBinding implements a_2 {

  public final TextView rootView;

  public ItemSettingsRowBinding(TextView rootView) {
    this.rootView = rootView;
  }

  /**
   * A null root is rejected with a NullPointerException naming rootView before the cast; a
   * non-null root of another type fails the cast with ClassCastException.
   */
  public static ItemSettingsRowBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root view must be a TextView.
    TextView root = (TextView) rootView;
    return new ItemSettingsRowBinding(root);
  }

  public static ItemSettingsRowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to inflation and is dereferenced only when attachToParent is true.
   */
  public static ItemSettingsRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_settings_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemSettingsRowBinding.bind(root);
  }
}
