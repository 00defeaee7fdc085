/*
 * Binds the product description layout. bind requires the close button, web view, header text and
 * a webview_header row. It builds the binding with the root itself kept as a ConstraintLayout
 * field. Inflation goes through fragment_description and then bind.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBinding;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class FragmentDescriptionBinding implements ViewBinding {
  /**
   * The root view, set from the view passed to bind.
   */
  public final ConstraintLayout root;

  public final ImageButton closeButton;

  public final WebView webView;

  public final TextView header;

  public FragmentDescriptionBinding(
      ConstraintLayout root, ImageButton closeButton, WebView webView, TextView header) {
    this.root = root;
    this.closeButton = closeButton;
    this.webView = webView;
    this.header = header;
  }

  public static FragmentDescriptionBinding bind(View view) {
    var id = R.id.description_close_button;
    missingId: {
    // The close button is found under description_close_button and the web view under
    // description_webview.
    var closeButton = (ImageButton) ViewFinder.findChild(view, R.id.description_close_button);
    if (closeButton == null) {
      break missingId;
    }

    id = R.id.description_webview;
    var webView = (WebView) ViewFinder.findChild(view, R.id.description_webview);
    if (webView == null) {
      break missingId;
    }

    id = R.id.header;
    var header = (TextView) ViewFinder.findChild(view, R.id.header);
    if (header == null) {
      break missingId;
    }

    id = R.id.webview_header;
    // The webview_header row only has to exist; it is not stored.
    if (((LinearLayout) ViewFinder.findChild(view, R.id.webview_header)) == null) {
      break missingId;
    }

    // The root cast happens last, so a wrong root type shows up as ClassCastException only after
    // all four children were found.
    return new FragmentDescriptionBinding(((ConstraintLayout) view),closeButton, webView, header);
    }
    var missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FragmentDescriptionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentDescriptionBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Pass a non-null parent whenever attachToParent is true.
    View view = inflater.inflate(R.layout.fragment_description, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  
}
