/*
 * Turns the fragment_cydato_limit_web_view layout into an object that holds its close button and
 * web view. Both inflate overloads build a root and pass it to bind, so bind is the one place that
 * checks the required children. A failed check throws a NullPointerException that names the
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

/**
 * Exposes the close button and web view of the fragment_cydato_limit_web_view layout. bind checks
 * that both are present before an instance exists.
 */
public final class FragmentCydatoLimitWebViewBinding implements ViewBinding {
    public final ImageButton closeButton;

    public final WebView webView;

    public FragmentCydatoLimitWebViewBinding(ImageButton closeButton,
            WebView webView) {
        this.closeButton = closeButton;
        this.webView = webView;
    }

    public static FragmentCydatoLimitWebViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCydatoLimitWebViewBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the parent only supplies layout parameters and the returned
        // view is the layout's own root, which is what bind expects.
        View root = inflater.inflate(R.layout.fragment_cydato_limit_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCydatoLimitWebViewBinding bind(View rootView) {
        int id;
        // id is set before each lookup, so when a null result leaves this labeled block, id still
        // names the missing view.
        missingId: {
            id = R.id.closeButton;
            ImageButton closeButton = (ImageButton) ViewFinder.findViewById(rootView, id);
            if (closeButton != null) {
                id = R.id.webView;
                WebView webView = (WebView) ViewFinder.findViewById(rootView, id);
                if (webView != null) {
                    // The root view must be a ConstraintLayout.
                    ConstraintLayout root = (ConstraintLayout) rootView;
                    return new FragmentCydatoLimitWebViewBinding(closeButton, webView);
                }
            } else {
                break missingId;
            }
            // Reached when closeButton was found but webView was not, so id holds R.id.webView
            // here.
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
