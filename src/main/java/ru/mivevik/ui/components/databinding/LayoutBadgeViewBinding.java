/*
 * Wraps a badge layout whose root is itself an AppCompatTextView. The inflate overloads inflate
 * the layout without attaching it, optionally add it to the parent, and bind casts the root and
 * stores it. getRoot returns that stored view.
 */
package ru.mivevik.ui.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import p7.a_2;

import uz.uzum.app.R;

public final class LayoutBadgeViewBinding implements a_2 {
  /**
   * The root is the whole badge; there are no child lookups.
   */
  public final AppCompatTextView rootView;

  public LayoutBadgeViewBinding(AppCompatTextView rootView
      ) {
    this.rootView = rootView;
  }

  public static LayoutBadgeViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutBadgeViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_badge_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public AppCompatTextView getRoot() {
    return rootView;
  }

  public static LayoutBadgeViewBinding bind(View rootView) {
    // A null root is reported as NullPointerException("rootView") before the cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an AppCompatTextView throws ClassCastException here.
    return new LayoutBadgeViewBinding((AppCompatTextView) rootView);
  }
}
