/*
 * Binds one color detail item, exposing the color name text and a ColorView. bind looks up
 * color_name then color_view and reports the first missing one by resource name. It then requires
 * the root to be a FrameLayout.
 */
package ru.mivevik.feature.filter.filters.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import p7.a_2;

import ru.mivevik.feature.filter.filters.presentation.component.color.ColorView;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class ItemFilterColorDetailBinding implements a_2 {
  @NonNull
  public final AppCompatTextView colorName;

  @NonNull
  public final ColorView colorView;

  public ItemFilterColorDetailBinding(@NonNull AppCompatTextView colorName,
      @NonNull ColorView colorView) {
    this.colorName = colorName;
    this.colorView = colorView;
  }

  @NonNull
  public static ItemFilterColorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterColorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters; attaching is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_filter_color_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterColorDetailBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    // With color_name present and color_view missing, id holds R.id.color_view at the break, so
    // the message names that view.
    missingId: {
      id = R.id.color_name;
      AppCompatTextView colorName = ViewFinder.find(rootView, R.id.color_name);
      if (colorName == null) {
        break missingId;
      }

      id = R.id.color_view;
      ColorView colorView = ViewFinder.find(rootView, R.id.color_view);
      if (colorView == null) {
        break missingId;
      }

      // The root must be a FrameLayout.
      FrameLayout root = (FrameLayout) rootView;
      // A root that passes the lookups but is not a FrameLayout fails at the cast above with
      // ClassCastException, never reaching this constructor.
      return new ItemFilterColorDetailBinding(colorName, colorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
