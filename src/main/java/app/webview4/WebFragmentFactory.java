package app.webview4;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import app.navigation4.Converter;

import koin.WebFragment;

import br.k_2;

import app.model3.j_2;

public final class WebFragmentFactory implements Converter<FragmentFactory, Fragment> {
    public final String url;
    public final String host;
    public final boolean secure;

    /**
     * Only the url varies per instance. The host and the secure flag are fixed here.
     */
    public WebFragmentFactory(String url) {
        this.url = url;
        this.host = "market.example";
        this.secure = true;
    }

    @Override // app.navigation4.Converter
    public final Fragment convert(FragmentFactory receiver) {
        String targetUrl = this.url;
        j_2.i(targetUrl, "$url");
        WebFragment.Companion.getClass();
        WebFragment fragment = new WebFragment();
        // Indexes 0, 1 and 2 must stay paired with urlArg, hostArg and secureArg, in that order.
        k_2<Object>[] propertyArr = WebFragment.delegatedProperties;
        k_2<Object> property = propertyArr[0];
        fragment.urlArg.b(fragment, targetUrl, property);
        k_2<Object> property2 = propertyArr[1];
        String host = this.host;
        // A null host is stored as an empty string.
        fragment.hostArg.b(fragment, host == null ? "" : host, property2);
        k_2<Object> property3 = propertyArr[2];
        Boolean secure = this.secure;
        fragment.secureArg.b(fragment, secure, property3);
        return fragment;
    }
}
