/*
 * Binds the filter apply button component, whose layout is inflated straight into a given parent
 * rather than returned as a standalone view. Its button container, progress indicator, subtitle
 * and title are then looked up through that parent in a fixed order. The first one absent is
 * reported by its resource name.
 */
package ru.mivevik.feature.filter.filters.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import p7.a_2;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class ComponentFilterApplyButtonBinding implements a_2 {
  @NonNull
  public final LinearLayout button;

  @NonNull
  public final CircularProgressBar progress;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  public ComponentFilterApplyButtonBinding(@NonNull LinearLayout button,
      @NonNull CircularProgressBar progress, @NonNull AppCompatTextView subtitle,
      @NonNull AppCompatTextView title) {
    this.button = button;
    this.progress = progress;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public static ComponentFilterApplyButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here, before anything is inflated, with a message naming the
    // parameter.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, which is why bind is given
    // parent instead of the returned view; the bound views are children found under parent.
    inflater.inflate(R.layout.component_filter_apply_button, parent);
    return bind(parent);
  }

  @NonNull
  public static ComponentFilterApplyButtonBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.button;
      LinearLayout button = ViewFinder.find(rootView, R.id.button);
      if (button == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressBar progress = ViewFinder.find(rootView, R.id.progress);
      if (progress == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView subtitle = ViewFinder.find(rootView, R.id.subtitle);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewFinder.find(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      return new ComponentFilterApplyButtonBinding(button, progress, subtitle, title);
    }
    // getResourceName turns the stored numeric id into its package:type/entry name for the
    // message, which is thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
