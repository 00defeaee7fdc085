/*
 * Binds a layout containing a close button and a WebView and keeps both for callers. Each inflate
 * path inflates the layout without attaching it, optionally adds it to the parent, and calls bind.
 * bind requires both children and a ConstraintLayout root before it creates the binding.
 */
package ru.mivevik.order.checks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import p7.a_2;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class FragmentLanriLorBinding implements a_2 {

  public static FragmentLanriLorBinding bind(View rootView) {
    int id;
    // The close button is checked first. If both views are missing, the reported ID is
    // closeButton.
    missingId: {
      id = R.id.closeButton;
      ImageButton closeButton = ViewFinder.findChildViewById(rootView, R.id.closeButton);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.webView;
      android.webkit.WebView webView = ViewFinder.findChildViewById(rootView, R.id.webView);
      if (webView == null) {
        break missingId;
      }

      // Fails fast if the root is not a ConstraintLayout.
      ConstraintLayout layout = (ConstraintLayout) rootView;
      // Only the two child views are stored; the root reference is not kept.
      return new FragmentLanriLorBinding(closeButton, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FragmentLanriLorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentLanriLorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false, the caller must attach the returned root itself.
    View root = inflater.inflate(R.layout.fragment_check_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Found by R.id.closeButton inside the bound root.
   */
  public final ImageButton closeButton;

  /**
   * Found by R.id.webView. It is non-null whenever the binding came from bind.
   */
  public final WebView webView;

  public FragmentLanriLorBinding(ImageButton closeButton,
      WebView webView) {
    this.closeButton = closeButton;
    this.webView = webView;
  }
}
