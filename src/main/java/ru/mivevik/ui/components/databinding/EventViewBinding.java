/*
 * Adds the event-view layout to a parent and binds its error description, image and title, loading
 * progress bar, and repeat button. inflate attaches the layout's content to the parent and then
 * calls bind on that parent. bind requires every view and reports the first missing one by its
 * resource name. The error views share IDs with the error-view layout, so a parent containing both
 * layouts is searched by the same IDs.
 */
package ru.mivevik.ui.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import p7.a_2;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class EventViewBinding implements a_2 {

  /**
   * parent cannot be null, because the content is attached to it and it serves as the search root.
   */
  public static EventViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.event_view, parent);
    return bind(parent);
  }

  /**
   * The lookups run from the description to the repeat button, and a null result at any step
   * leaves id at that step's ID for the message below.
   */
  public static EventViewBinding bind(View rootView) {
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

      // The progress bar is required just like the error views. If loading_progress_bar is absent,
      // binding fails even when the error views are present.
      id = R.id.loading_progress_bar;
      ProgressBar loadingProgressBar = ViewFinder.findChildViewById(rootView, R.id.loading_progress_bar);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.repeat_action_button;
      Button repeatActionButton = ViewFinder.findChildViewById(rootView, R.id.repeat_action_button);
      if (repeatActionButton == null) {
        break missingId;
      }

      // The constructor order matches the field order: description, image, title, progress bar,
      // repeat button.
      return new EventViewBinding(errorDescriptionTextView, errorImageView, errorTitleTextView,
          loadingProgressBar, repeatActionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public final TextView errorDescriptionTextView;

  public final ImageView errorImageView;

  public final TextView errorTitleTextView;

  /**
   * Found by R.id.loading_progress_bar in the parent passed to bind.
   */
  public final ProgressBar loadingProgressBar;

  public final Button repeatActionButton;

  public EventViewBinding(TextView errorDescriptionTextView,
      ImageView errorImageView,
      TextView errorTitleTextView,
      ProgressBar loadingProgressBar,
      Button repeatActionButton) {
    this.errorDescriptionTextView = errorDescriptionTextView;
    this.errorImageView = errorImageView;
    this.errorTitleTextView = errorTitleTextView;
    this.loadingProgressBar = loadingProgressBar;
    this.repeatActionButton = repeatActionButton;
  }

}
