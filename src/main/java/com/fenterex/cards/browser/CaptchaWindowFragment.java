/*
 * Builds a JavaScript-enabled web view and loads the captcha page named in the arguments. The
 * CardsWebViewClient watches every link the page opens and passes result-scheme links to onResult,
 * which records the link and closes the screen. The view is destroyed with the fragment's view.
 */
package com.fenterex.cards.browser;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.fenterex.cards.web.CardsWebViewClient;
import com.fenterex.ui.fragment.FragmentBase;

import lynx.stock.chat.fragment.KikFragmentBase;

/**
 * Shows a captcha page. When the page opens its result link, the screen finishes with that link
 * as its result ("extra.resultUrl"); leaving without it gives no result.
 */
public class CaptchaWindowFragment extends KikFragmentBase {

    public static final String EXTRA_RESULT_URL = "extra.resultUrl";
    private static final String URL = "CaptchaWindowFragment.url";

    private WebView webView;

    /** The arguments of the screen: the captcha page. */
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
        // onResult runs only for links that start with the result scheme; other links keep loading
        // inside this view.
        webView.setWebViewClient(new CardsWebViewClient(this::onResult));
        Builder args = new Builder();
        args.setBundle(getArguments());
        // With no URL in the arguments the view stays blank, so leaving it gives no result.
        if (args.getUrl() != null) {
            webView.loadUrl(args.getUrl());
        }
        return webView;
    }

    void onResult(String resultUrl) {
        Bundle result = new Bundle();
        result.putString(EXTRA_RESULT_URL, resultUrl);
        setResultData(result);
        finish();
    }

    @Override
    public void onDestroyView() {
        // The null check covers a view that was never created. Clearing the field drops the
        // destroyed view.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }
}
