package com.fenterex.cards.web;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.fenterex.ui.fragment.FragmentBase;

import lynx.stock.chat.fragment.KikFragmentBase;

/**
 * A full screen web page opened from a card: the page given by the builder's url, in a web view
 * that keeps its links inside it.
 */
public class CardsWebViewFragment extends KikFragmentBase {

    private static final String URL = "CardsWebViewFragment.url";

    private WebView webView;

    /** The arguments of the screen: the page to open. */
    public static class Builder extends FragmentBase.FragmentBundle {
        public Builder setUrl(String url) {
            putString(URL, url);
            return this;
        }

        public String getUrl() {
            return getString(URL);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new WebView(inflater.getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new CardsWebViewClient(null));
        Builder args = new Builder();
        args.setBundle(getArguments());
        String url = args.getUrl();
        if (url != null) {
            webView.loadUrl(url);
        }
        return webView;
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }
}
