/*
 * Binds the fragment_web_view layout to typed references for its close and share buttons, the link
 * and title text views, and the web view. Both inflate overloads inflate the layout and pass the
 * root to bind. bind looks up each child by ID in a fixed order and stops at the first lookup that
 * returns null, throwing with that ID's resource name. When every child is found, it casts the
 * root to LinearLayout and builds the binding from the five views.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding.ViewBinding;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class FragmentWebViewBinding implements ViewBinding {
  @NonNull
  public final ImageButton close;

  @NonNull
  public final TextView link;

  @NonNull
  public final ImageButton share;

  @NonNull
  public final TextView webTitle;

  @NonNull
  public final WebView webView;

  public FragmentWebViewBinding(@NonNull ImageButton close,
      @NonNull TextView link, @NonNull ImageButton share, @NonNull TextView webTitle,
      @NonNull WebView webView) {
    this.close = close;
    this.link = link;
    this.share = share;
    this.webTitle = webTitle;
    this.webView = webView;
  }

  @NonNull
  public static FragmentWebViewBinding bind(@NonNull View rootView) {
    // id always holds the ID currently being looked up, so a break out of the labeled block
    // reports exactly the missing view; for example, if share is absent, the loop breaks with id
    // equal to R.id.share and the message ends with that resource name.
    int id;
    missingId: {
      id = R.id.close;
      ImageButton close = ViewFinder.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.link;
      TextView link = ViewFinder.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.share;
      ImageButton share = ViewFinder.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.web_title;
      TextView webTitle = ViewFinder.findChildViewById(rootView, id);
      if (webTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewFinder.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root view must be a LinearLayout.
      LinearLayout webRoot = (LinearLayout) rootView;
      return new FragmentWebViewBinding(close, link, share, webTitle,
          webView);
    }
    // getResourceName gives the full package:type/entry name of the last ID tried, which makes the
    // NullPointerException message readable in logs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets a non-null parent supply layout params for the root without
    // attaching it. Attaching happens through addView below, so attachToParent set to true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
