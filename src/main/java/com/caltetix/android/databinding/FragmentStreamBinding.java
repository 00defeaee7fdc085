/*
 * Binds the stream layout. inflate builds the tree from its resource and passes it to bind, which
 * requires a WebView child and a FrameLayout root. The binding it returns stores neither view.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import binding.LayoutBinding;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class FragmentStreamBinding implements LayoutBinding {

  public static FragmentStreamBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentStreamBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_stream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentStreamBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.webView;
      // If the webView lookup returns null, id still holds R.id.webView and the exception names
      // it. The root type is checked only after this lookup succeeds.
      WebView webView = (WebView) ViewFinder.findViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root view must be a FrameLayout
      FrameLayout root = (FrameLayout) rootView;
      return new FragmentStreamBinding();
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
