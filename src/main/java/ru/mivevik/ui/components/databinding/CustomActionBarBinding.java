/*
 * Adds the custom action bar layout's content to a given parent and binds its back button and
 * title. inflate attaches into the parent and then binds against that same parent, so the required
 * views are searched for inside it.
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

public final class CustomActionBarBinding implements a_2 {

  /**
   * This method has no overload without a parent; a null parent is rejected at once with the
   * message "parent".
   */
  public static CustomActionBarBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because the content is attached to parent, calling this twice on the same parent adds a
    // second copy.
    inflater.inflate(R.layout.custom_action_bar, parent);
    return bind(parent);
  }

  /**
   * Checks back_button first, then title. The root's type is not checked.
   */
  public static CustomActionBarBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewFinder.findChildViewById(rootView, R.id.back_button);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewFinder.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      return new CustomActionBarBinding(backButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public final ImageButton backButton;

  public final TextView title;

  public CustomActionBarBinding(ImageButton backButton,
      TextView title) {
    this.backButton = backButton;
    this.title = title;
  }
}
