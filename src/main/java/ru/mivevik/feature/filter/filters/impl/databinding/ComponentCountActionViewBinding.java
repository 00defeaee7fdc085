/*
 * Binds the count action component layout, exposing its action button and count text. bind finds
 * both children by id, reporting the first one missing, then checks the root type. inflate takes
 * the same path as the other bindings here: inflate, optionally attach, then bind.
 */
package ru.mivevik.feature.filter.filters.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import p7.a_2;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class ComponentCountActionViewBinding implements a_2 {
  @NonNull
  public final AppCompatButton action;

  @NonNull
  public final AppCompatTextView count;

  public ComponentCountActionViewBinding(@NonNull AppCompatButton action,
      @NonNull AppCompatTextView count) {
    this.action = action;
    this.count = count;
  }

  @NonNull
  public static ComponentCountActionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCountActionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; a true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.component_count_action_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCountActionViewBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.action;
      AppCompatButton action = ViewFinder.find(rootView, R.id.action);
      if (action == null) {
        break missingId;
      }

      id = R.id.count;
      AppCompatTextView count = ViewFinder.find(rootView, R.id.count);
      if (count == null) {
        break missingId;
      }

      // The root must be a FrameLayout.
      FrameLayout root = (FrameLayout) rootView;
      // Reaching here means both children were found and the root cast above succeeded; a root of
      // another type throws ClassCastException, not the missing-view error.
      return new ComponentCountActionViewBinding(action, count);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
