/*
 * Inflates or binds the payment layout and returns a binding that holds no view references. bind
 * only checks that a root view was given and that it is a WebView.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import binding.LayoutBinding;

import uz.uzum.app.R;

public final class FragmentPaymentWebViewBinding implements LayoutBinding {

  public static FragmentPaymentWebViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPaymentWebViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_payment_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPaymentWebViewBinding bind(View rootView) {
    // A null root fails at once with a message naming the parameter, before the cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view must be a WebView
    WebView webView = (WebView) rootView;
    return new FragmentPaymentWebViewBinding();
  }
}
