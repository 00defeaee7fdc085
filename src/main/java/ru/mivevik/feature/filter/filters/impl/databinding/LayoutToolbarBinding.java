/*
 * Binds layout_toolbar, a FrameLayout root with a title text view and a back button image. Both
 * inflate overloads create the tree and call bind. bind looks up the title and then the button,
 * throws on the first missing id, and otherwise returns a binding of the two.
 */
package ru.mivevik.feature.filter.filters.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import binding.LayoutBinding;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class LayoutToolbarBinding implements LayoutBinding {
  public final AppCompatTextView toolbarTitleTextView;

  public final AppCompatImageView topBackButton;

  public LayoutToolbarBinding(AppCompatTextView toolbarTitleTextView,
      AppCompatImageView topBackButton) {
    this.toolbarTitleTextView = toolbarTitleTextView;
    this.topBackButton = topBackButton;
  }

  public static LayoutToolbarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent lends layout params only. Attaching is the explicit addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutToolbarBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.toolbar_title_text_view;
      AppCompatTextView toolbarTitleTextView = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (toolbarTitleTextView == null) {
        break missingId;
      }

      id = R.id.top_back_button;
      AppCompatImageView topBackButton = (AppCompatImageView) ViewFinder.find(rootView, id);
      if (topBackButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException for any root other than FrameLayout. The root itself is
      // not kept.
      FrameLayout root = (FrameLayout) rootView;
      return new LayoutToolbarBinding(toolbarTitleTextView, topBackButton);
    }
    // When only top_back_button is missing, id was last set to R.id.top_back_button, so that
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
