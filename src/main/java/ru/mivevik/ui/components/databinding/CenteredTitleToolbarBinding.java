/*
 * Inflates the centered-title toolbar layout directly into a caller's parent and binds its back
 * button and title text. The children become part of parent itself, so bind is handed parent and
 * searches it for the two views.
 */
package ru.mivevik.ui.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import p7.a_2;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class CenteredTitleToolbarBinding implements a_2 {

  /**
   * parent is required: a null value throws NullPointerException("parent") before anything is
   * inflated.
   */
  public static CenteredTitleToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, which is why bind below
    // receives parent rather than the returned view.
    inflater.inflate(R.layout.centered_title_toolbar, parent);
    return bind(parent);
  }

  /**
   * bind does not cast the root, so any View containing back_button and toolbar_title_text_view
   * can be bound.
   */
  public static CenteredTitleToolbarBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewFinder.findChildViewById(rootView, R.id.back_button);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.toolbar_title_text_view;
      TextView toolbarTitleTextView = ViewFinder.findChildViewById(rootView, R.id.toolbar_title_text_view);
      if (toolbarTitleTextView == null) {
        break missingId;
      }

      // If both views exist, they are returned in declaration order. Otherwise the first missing
      // one, back_button before the title, is reported.
      return new CenteredTitleToolbarBinding(backButton, toolbarTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public final ImageButton backButton;

  public final TextView toolbarTitleTextView;

  public CenteredTitleToolbarBinding(ImageButton backButton,
      TextView toolbarTitleTextView) {
    this.backButton = backButton;
    this.toolbarTitleTextView = toolbarTitleTextView;
  }
}
