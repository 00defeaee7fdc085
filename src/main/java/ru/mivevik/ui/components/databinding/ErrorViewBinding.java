/*
 * Inflates the error-view layout into a required parent and binds its description text, image,
 * title text and repeat button. inflate attaches the content to parent and then runs bind on that
 * parent. bind requires all four views and throws a message naming the first one it cannot find.
 */
package ru.mivevik.ui.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import p7.a_2;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class ErrorViewBinding implements a_2 {

  /**
   * A null parent fails before inflation with NullPointerException("parent").
   */
  public static ErrorViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.error_view, parent);
    // bind receives parent because the two-argument inflate added the layout's children under it.
    return bind(parent);
  }

  /**
   * The lookup order is description, image, title, then repeat button. The root is used only as
   * the search scope and is never cast.
   */
  public static ErrorViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.error_description_text_view;
      TextView errorDescriptionTextView = ViewFinder.findChildViewById(rootView, R.id.error_description_text_view);
      if (errorDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.error_image_view;
      ImageView errorImageView = ViewFinder.findChildViewById(rootView, R.id.error_image_view);
      if (errorImageView == null) {
        break missingId;
      }

      id = R.id.error_title_text_view;
      TextView errorTitleTextView = ViewFinder.findChildViewById(rootView, R.id.error_title_text_view);
      if (errorTitleTextView == null) {
        break missingId;
      }

      // The repeat action button is checked last, so it is reported only when the three other
      // views are present.
      id = R.id.repeat_action_button;
      Button repeatActionButton = ViewFinder.findChildViewById(rootView, R.id.repeat_action_button);
      if (repeatActionButton == null) {
        break missingId;
      }

      // Constructor arguments follow the lookup order, and each one is non-null at this point.
      return new ErrorViewBinding(errorDescriptionTextView, errorImageView, errorTitleTextView,
          repeatActionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Each of the following fields is final and set once from bind, or from a direct constructor
   * call, which performs no null checks.
   */
  public final TextView errorDescriptionTextView;

  public final ImageView errorImageView;

  public final TextView errorTitleTextView;

  public final Button repeatActionButton;

  public ErrorViewBinding(TextView errorDescriptionTextView,
      ImageView errorImageView,
      TextView errorTitleTextView,
      Button repeatActionButton) {
    this.errorDescriptionTextView = errorDescriptionTextView;
    this.errorImageView = errorImageView;
    this.errorTitleTextView = errorTitleTextView;
    this.repeatActionButton = repeatActionButton;
  }

}
