/*
 * Turns a url into a navigation converter. Given a FragmentFactory it does not read, the converter
 * builds a new WebViewFragment whose arguments carry the url with a fixed host and secure set to
 * true.
 */
package app.webview4;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import app.navigation4.Converter;

import app.ui.webview.WebViewFragment;

import app.model3.j_2;

public final class WebFragmentFactory implements Converter<FragmentFactory, Fragment> {
    public final String url;
    public final String host;
    public final boolean secure;

    public WebFragmentFactory(String url) {
        this.url = url;
        this.host = "market.example";
        this.secure = true;
    }

    @Override // app.navigation4.Converter
    public final Fragment convert(FragmentFactory receiver) {
        String targetUrl = this.url;
        j_2.i(targetUrl, "$url");
        WebViewFragment.Companion.getClass();
        WebViewFragment fragment = new WebViewFragment();
        // The web page screen reads its url from the arguments; host and secure travel with it.
        Bundle arguments = new Bundle();
        arguments.putString("url", targetUrl);
        String host = this.host;
        // A null host is stored as an empty string, so the 'host' key holds a string rather than
        // null.
        arguments.putString("host", host == null ? "" : host);
        arguments.putBoolean("secure", this.secure);
        fragment.setArguments(arguments);
        return fragment;
    }
}
