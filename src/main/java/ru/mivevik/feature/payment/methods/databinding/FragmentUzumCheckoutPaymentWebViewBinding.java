/*
 * Wraps the fragment_uzum_checkout_payment_web_view layout so callers get its close button and web
 * view as typed fields. inflate only creates the root, optionally attaches it, and then delegates
 * to bind. bind resolves the two ids in order and throws with the resource name of the first
 * missing id.
 */
package ru.mivevik.feature.payment.methods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBinding;

import uz.uzum.app.R;

import util3.ViewFinder;

public final class FragmentUzumCheckoutPaymentWebViewBinding implements ViewBinding {
    public final ImageButton closeButton;

    public final WebView webView;

    public FragmentUzumCheckoutPaymentWebViewBinding(ImageButton closeButton,
            WebView webView) {
        this.closeButton = closeButton;
        this.webView = webView;
    }

    public static FragmentUzumCheckoutPaymentWebViewBinding inflate(
            LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentUzumCheckoutPaymentWebViewBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_uzum_checkout_payment_web_view, parent,
                false);
        // With attachToParent true the parent must be non-null, since addView is called on it. The
        // one-argument overload passes false, so it never takes this branch.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentUzumCheckoutPaymentWebViewBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.closeButton;
            ImageButton closeButton = (ImageButton) ViewFinder.findViewById(rootView, id);
            if (closeButton != null) {
                id = R.id.webView;
                WebView webView = (WebView) ViewFinder.findViewById(rootView, id);
                if (webView != null) {
                    // The root view must be a ConstraintLayout.
                    ConstraintLayout root = (ConstraintLayout) rootView;
                    return new FragmentUzumCheckoutPaymentWebViewBinding(closeButton, webView);
                }
            } else {
                // closeButton is absent, so the webView lookup is skipped and id stays
                // R.id.closeButton.
                break missingId;
            }
            break missingId;
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the exception
        // message is readable, for example ending in id/closeButton.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
