/*
 * Inflates the new loading-view layout and binds it after checking that its root is a FrameLayout.
 * The resulting binding holds no view references, so the caller keeps the root returned by the
 * inflater.
 */
package ru.mivevik.ui.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import p7.a_2;

import uz.uzum.app.R;

public final class LoadingViewNewBinding implements a_2 {

  public static LoadingViewNewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is false, the returned binding is the only result, and it gives no access
   * to the inflated root.
   */
  public static LoadingViewNewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loading_view_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be non-null and a FrameLayout. A null root fails with the message "rootView"
   * before the type check.
   */
  public static LoadingViewNewBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails fast if the root is not a FrameLayout.
    FrameLayout layout = (FrameLayout) rootView;
    return new LoadingViewNewBinding();
  }

  public LoadingViewNewBinding() {
  }
}
