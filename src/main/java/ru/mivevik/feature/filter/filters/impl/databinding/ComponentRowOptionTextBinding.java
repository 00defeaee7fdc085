/*
 * Binds the row option text component, exposing its title and subtitle text views. bind checks
 * subtitle before title, so when both are absent the error names subtitle. Only after both are
 * found does it require the root to be a ConstraintLayout.
 */
package ru.mivevik.feature.filter.filters.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import p7.a_2;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class ComponentRowOptionTextBinding implements a_2 {
  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  public ComponentRowOptionTextBinding(@NonNull AppCompatTextView subtitle,
      @NonNull AppCompatTextView title) {
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public static ComponentRowOptionTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentRowOptionTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching happens by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.component_row_option_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentRowOptionTextBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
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

      // The root must be a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;
      // The root reference from the cast is not stored; the binding keeps only the two text views.
      return new ComponentRowOptionTextBinding(subtitle, title);
    }
    // Any failed lookup jumps here; for example a layout having subtitle but lacking R.id.title
    // produces the message for the title id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
