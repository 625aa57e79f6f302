package com.fenterex.cards.web;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps a card's pages in its web view, and hands a page's finishing link to a listener: a link
 * with the result scheme ends the page's task (as a captcha page does once it is solved).
 */
public class CardsWebViewClient extends WebViewClient {

    /** The scheme of the link a page opens to report its result, e.g. lynx-result:?token=... */
    public static final String RESULT_SCHEME = "lynx-result:";

    /** Told the result link a page opened. */
    public interface ResultListener {
        void onResult(String resultUrl);
    }

    private final ResultListener listener;

    public CardsWebViewClient(ResultListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url != null && url.startsWith(RESULT_SCHEME)) {
            if (listener != null) {
                listener.onResult(url);
            }
            return true;
        }
        return false;
    }
}
